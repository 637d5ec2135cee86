/*
 * Keeps the prepared statements for a keyword-history table on the app database and runs the full
 * clear. deleteAll borrows the clear statement, runs it inside a transaction, then hands the
 * statement back.
 */
package com.elritix.data.search.database

import app.common.UserDataCleanupStatement

/** The search_keyword_history DAO: insert adapter and delete statements. */
class SearchKeywordHistoryDao(@JvmField val database: AppDataBase_Impl) {
    @JvmField
    val insertAdapter = androidx.work.impl.model.b_2(database, 22)

    /** Deletes one keyword. */
    @JvmField
    val deleteStatement = UserDataCleanupStatement(database, 15)

    /** Deletes every keyword. */
    @JvmField
    val clearStatement = UserDataCleanupStatement(database, 16)

    /**
     * db and roomDatabase both return the database passed to the constructor.
     */
    val db: AppDataBase_Impl
        get() = database

    val roomDatabase: AppDataBase_Impl
        get() = database

    /** Deletes the whole keyword history. */
    fun deleteAll() {
        database.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction and released in the finally block after
        // it ends, so it is returned even when the delete throws.
        val statement = clearStatement.acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            clearStatement.release(statement)
        }
    }
}
