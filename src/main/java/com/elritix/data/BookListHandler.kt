/*
 * Applies a list result, with the step chosen by mode. Mode 0 turns a list of book ids into a
 * batch book request and returns that request. Any other mode saves the fetched book models
 * locally, then links them to the current user's shelf in one database transaction, and returns
 * Unit.
 */
package com.elritix.data

import me.ApiService
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.request.BookBatchModel
import mappers.toData
import source.ValueHolder

class BookListHandler(
    val repository: CoreStoreHolder2,
    val mode: Int
) : (Any) -> Any {

    override fun invoke(result: Any): Any {
        // The result must be a List whatever the mode, or this cast throws before the mode is
        // checked.
        val list = result as List<*>
        return when (mode) {
            0 -> {
                val userApi = repository.coreStore.userApi
                @Suppress("UNCHECKED_CAST")
                val ids = (list as Collection<Int>).toIntArray()
                (userApi.service as ApiService).getBooksBatch(
                    BookBatchModel(ids, true)
                )
            }
            else -> {
                val store = repository.coreStore
                @Suppress("UNCHECKED_CAST")
                val models = list as List<BookModel>
                store.database.saveBooks(models.map { it.toData() }, true)
                val bookIds = models.map { it.id }
                val userId = store.getUserId()
                val appDatabase = (store.database.localSource as ValueHolder).value as AppDatabase
                appDatabase.runInTransaction(ShelfLinkTask(bookIds, store.database, userId))
                Unit
            }
        }
    }
}
