package repository

import com.elritix.data.UserStore
import io.reactivex.Completable

/** The shelf on the server: adds a book for the signed-in user. */
class DataStore(@JvmField val store: UserStore) {
    fun addToBookshelf(bookId: Int): Completable =
        store.userApi.api.saveShelf(mapOf("book_id" to bookId.toString())).ignoreElement()
}
