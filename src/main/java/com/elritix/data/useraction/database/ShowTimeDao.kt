package com.elritix.data.useraction.database

import app.common.UserDataCleanupStatement
import app.entity.ShowTimeEntity

/** The user_action_show_time DAO: insert-or-replace and the clean-up statements. */
class ShowTimeDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField
    val insertAdapter = androidx.work.impl.model.b_2(database, 25)

    /** Deletes the rows shown at or before a time. */
    @JvmField
    val clearExpiredStatement = UserDataCleanupStatement(database, 17)

    /** Deletes every row. */
    @JvmField
    val clearAllStatement = UserDataCleanupStatement(database, 18)

    val db: AppDatabase_Impl
        get() = database

    fun insert(entity: ShowTimeEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
