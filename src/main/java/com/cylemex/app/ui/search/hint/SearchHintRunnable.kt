/*
 * Performs one Room write on the search keyword table or the user table, picked by kind: 0 deletes
 * a keyword for SearchHintViewModel, 2 renames the current user, and any other value inserts a
 * trimmed keyword for SearchViewModel. target and argument are cast to the types their branch
 * expects, so a mismatched kind throws ClassCastException. Every branch reaches its DAO through a
 * chain of holder casts, and both search branches call assertNotMainThread, so run must execute
 * off the main thread.
 */
package com.cylemex.app.ui.search.hint

import java.lang.Runnable as ActionTask
import androidx.work.impl.model.b_2
import app.common.TaggedHolder as AppDatabaseHolder
import com.elritix.data.UserStore as UserDataRepository
import com.elritix.data.MemoryLruCache as UserProfileStore
import com.elritix.data.database.AppDatabase
import com.elritix.data.search.database.AppDataBase
import app.common.TaggedHolder as DatabaseHolder
import entity.SearchKeyword
import searchui.SearchViewModel
import app.common.TaggedHolder as LocalSearchSource

// Runs one of several data actions, selected by kind
class SearchHintRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : ActionTask {
    override fun run() {
        when (kind) {
            0 -> {
                val repository = (target as SearchHintViewModel).repository
                val keyword = argument as String
                val source = repository.localStore.dataSource as LocalSearchSource
                val dao = ((source.databaseHolder as DatabaseHolder).database as AppDataBase).searchDao()
                val db = dao.roomDatabase
                db.assertNotMainThread()
                val statement = dao.deleteStatement
                // The statement is borrowed from the DAO's shared one and handed back in the outer
                // finally, even if the transaction throws; the keyword binds to its first
                // placeholder.
                val stmt = statement.acquire()
                stmt.bindString(1, keyword)
                try {
                    db.beginTransaction()
                    try {
                        // A keyword with no matching row deletes nothing and still commits.
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statement.release(stmt)
                }
            }
            2 -> {
                val settings = ((target as UserProfileStore).store as UserDataRepository).dataStore
                val nick = argument as String
                val userDao = ((settings.target as AppDatabaseHolder).database as AppDatabase).userDao()
                val user = userDao.getCurrentUser()
                // With no current user, the nickname is dropped without error.
                if (user != null) {
                    user.nick = nick
                    userDao.update(user)
                }
            }
            else -> {
                val viewModel = target as SearchViewModel
                // Trimmed here, so " cat " is stored as "cat"; the delete branch uses its argument
                // untrimmed.
                val keyword = (argument as String).trim()
                val repository = viewModel.repository
                val source = repository.localStore.dataSource as LocalSearchSource
                val dao = ((source.databaseHolder as DatabaseHolder).database as AppDataBase).searchDao()
                val entry = SearchKeyword()
                entry.keyword = keyword
                val db = dao.roomDatabase
                db.assertNotMainThread()
                // Insert and commit share one transaction, and if the insert throws,
                // endTransaction ends it without a successful commit.
                db.beginTransaction()
                try {
                    (dao.insertAdapter as b_2).e(entry)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
