package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The user-action database's step from 2 to 3: adds the float-dialog close flag. */
class UserActionDbMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, " +
                "`floatDialogClose` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        val cursor = database.query("PRAGMA table_info(`user_action_show_time`)")
        var hasFlag = false
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow("name")) == "floatDialogClose") hasFlag = true
            }
        } finally {
            cursor.close()
        }
        if (!hasFlag) {
            database.execSQL("ALTER TABLE `user_action_show_time` ADD COLUMN `floatDialogClose` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
