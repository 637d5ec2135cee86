/*
 * Runs one drama-record action for a collected entry, chosen by type, against the user store
 * behind the adapter. Type 0 inserts a drama record for the current user in an explicit Room
 * transaction. Type 1 hands the entry and user id to the database's sync method. Any other type
 * looks the entry up in drama_collect and passes a found row to a capturing callback.
 */
package com.elritix.data

import actions.ActionTask
import app.adapter.WrapperAdapter
import androidx.room.RoomDatabase
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import app.book.model.DramaRecordEntity
import lambdas.CapturingFunction
import app.model.CollectEntry
import androidx.room.RoomSQLiteQuery
import app.common.DramaRecordQuery as QueryCallable
import io.reactivex.Single
import source.ValueHolder

class DramaCollectTask(val store: WrapperAdapter, val entry: CollectEntry, val type: Int) : ActionTask {
    override fun run() {
        when (type) {
            0 ->  {
                val us = store.`delegate` as UserStore
                val database = us.database
                val userId = us.getUserId()
                val dao = ((database.localSource as ValueHolder).value as AppDatabase).dramaRecordDao()
                val record = DramaRecordEntity(entry.dramaId, userId, 53, entry.dramaEps,entry.updateTime,entry.dramaSecond)
                val roomDatabase: RoomDatabase = dao.database as AppDatabase_Impl
                // Room rejects this blocking transaction inside a suspending one.
                roomDatabase.assertNotSuspendingTransaction()
                roomDatabase.beginTransaction()
                try {
                    (dao.insertAdapter as androidx.work.impl.model.b_2).e(record)
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    // If the insert throws, the transaction ends without being marked successful,
                    // so it rolls back.
                    roomDatabase.endTransaction()
                }
            }

            1 ->(store.delegate as UserStore).database.syncDramaRecord(entry, (store.delegate as UserStore).getUserId())
            else -> {
                val us = store.`delegate` as UserStore
                val database = us.database
                val userId = us.getUserId()
                val dao = ((database.localSource as ValueHolder).value as AppDatabase).dramaDao()
                val query = RoomSQLiteQuery.acquire(
                    "select * from `drama_collect` where userId=? and dramaId = ? and sectionId = ?",
                    3
                )
                // Bindings follow the placeholder order userId, dramaId, sectionId, and the
                // section value matches the 53 written by type 0.
                query.bindLong(1, userId.toLong())
                query.bindLong(2, entry.dramaId)
                query.bindLong(3, 53L)
                // A drama that is not collected gives EmptyResultSetException, which ends the
                // lookup quietly.
                val single = Single.fromCallable(QueryCallable(dao, query, 1))
                val onResult = CapturingFunction(8, store, entry)
                // Both subscriber handlers are empty, so neither the result nor any error reaches
                // the caller.
                single.doOnSuccess { onResult.invoke(it) }.subscribe({}, {})

            }
        }
    }
}
