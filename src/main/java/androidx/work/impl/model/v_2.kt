package androidx.work.impl.model

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.model.ReadingStatisticEntity
import app.book.model.UserEntity

/**
 * The Room delete/update adapters of the app's DAOs in one class; kind picks the statement:
 * 1 updates a reading_statistic row, 2 deletes a user row, 3 updates a user row.
 */
class v_2(database: RoomDatabase, @JvmField val kind: Int) : EntityDeletionOrUpdateAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE OR ABORT `reading_statistic` SET `date` = ?,`userId` = ?,`totalTimeSeconds` = ?," +
            "`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?"
        2 -> "DELETE FROM `user` WHERE `uid` = ?"
        3 -> "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?," +
            "`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?," +
            "`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?," +
            "`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ?,`user_short_story` = ? WHERE `uid` = ?"
        else -> throw IllegalStateException("No statement for kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, value: Any?) {
        when (kind) {
            1 -> {
                val entity = value as ReadingStatisticEntity
                statement.bindLong(1, entity.date.toLong())
                statement.bindLong(2, entity.userId.toLong())
                statement.bindLong(3, entity.totalTimeSeconds.toLong())
                statement.bindLong(4, entity.pendingTimeSeconds.toLong())
                statement.bindLong(5, entity.date.toLong())
                statement.bindLong(6, entity.userId.toLong())
            }
            2 -> statement.bindLong(1, (value as UserEntity).uid.toLong())
            3 -> {
                val user = value as UserEntity
                b_2.bindUser(statement, user)
                statement.bindLong(22, user.uid.toLong())
            }
            else -> throw IllegalStateException("No statement for kind $kind")
        }
    }

    /** Takes a statement from the pool. */
    fun a(): SupportSQLiteStatement = acquire()

    /** Gives the statement back to the pool. */
    fun c(statement: SupportSQLiteStatement) {
        release(statement)
    }

    /** Binds the entity's values to the statement. */
    fun d(statement: SupportSQLiteStatement, value: Any?) {
        bind(statement, value)
    }

    /** Updates or deletes the entity's row and returns the number of rows changed. */
    fun e(entity: Any?): Int = handle(entity)
}
