package db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elritix.data.database.AppDatabase_Impl

/**
 * One step of the main database's migrations 30 to 34 (kind 0 to 3): each step creates the
 * tables of version 34 that the older file lacks and keeps the rows it has.
 */
class DbMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppDatabase_Impl.createTables(database)
    }
}
