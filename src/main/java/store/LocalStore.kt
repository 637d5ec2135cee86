package store

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.DBUtil
import app.book.model.BookEntity
import app.book.model.DramaCollectEntity
import app.book.model.DramaRecordEntity
import app.book.model.UserEntity
import app.common.TaggedHolder
import app.common.UserQuery
import app.model.CollectEntry
import com.elritix.data.database.AppDatabase
import io.reactivex.Flowable
import kv.KeyValueStore

/**
 * The store's local side over the main database, which target holds (a TaggedHolder built with
 * the app): the signed-in user, saved accounts, collected dramas and watch records.
 */
class LocalStore {
    @JvmField
    var target: Any? = null

    val localSource: Any?
        get() = target

    val source: Any?
        get() = target

    val backing: Any?
        get() = target

    val dataSource: Any?
        get() = target

    val database: AppDatabase
        get() = (target as TaggedHolder).value as AppDatabase

    /** Emits the most recently signed-in user that has a token, again on every user table change. */
    fun observeUser(): Flowable<UserEntity> = signedInUser

    /**
     * One query shared by all observers, so each row reaches them in the order they subscribed: the
     * session (UserStore) applies it before later observers see it.
     */
    private val signedInUser: Flowable<UserEntity> by lazy {
        val userDao = database.userDao()
        val query = RoomSQLiteQuery.acquire(
            "select * from user where token is not NULL order by lastLoginTime desc limit 1", 0
        )
        @Suppress("UNCHECKED_CAST")
        (RxRoom.createFlowable(userDao.db, arrayOf("user"), UserQuery(userDao, query, 1)) as Flowable<UserEntity>)
            .replay(1).refCount()
    }

    /** The signed-in user's row, again on every user table change (the user screens' source). */
    fun observeUsers(): Flowable<UserEntity> = observeUser()

    /** Stores the signed-in user with its token; observeUser then emits it. */
    fun saveAuth(user: UserEntity) {
        database.userDao().insert(user)
    }

    /** The uid of the signed-in user, 0 with none. */
    fun loadId(): Int = database.userDao().queryLoggedInUser()?.uid ?: 0

    /** Saves a collected drama of the user. */
    fun saveCollect(entry: CollectEntry, userId: Int) {
        val dao = database.dramaDao()
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertAdapter.e(
                DramaCollectEntity(entry.dramaId, userId, entry.sectionId, entry.dramaEps, entry.updateTime, entry.dramaSecond)
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Saves the user's watch record of a drama (episode and second reached). */
    fun syncDramaRecord(entry: CollectEntry, userId: Int) {
        val dao = database.dramaRecordDao()
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertAdapter.e(
                DramaRecordEntity(entry.dramaId, userId, entry.sectionId, entry.dramaEps, entry.updateTime, entry.dramaSecond)
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Marks a message of the user as read on this device. */
    fun markRead(userId: Int, messageId: Int) {
        KeyValueStore.getInstance().putBoolean("message_read:$userId:$messageId", true)
    }

    /** The shelf folder the user keeps pinned (top 2), or "" with none. */
    fun folderName(userId: Int): String {
        val db = database.bookShelfDao().db
        val query = RoomSQLiteQuery.acquire("select folderName from book_shelf where userId=? and top = 2 limit 1", 1)
        query.bindLong(1, userId.toLong())
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else ""
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Stores fetched books; a stored book with the same id is replaced. */
    fun saveBooks(books: List<BookEntity>, replace: Boolean) {
        val bookDao = database.bookDao()
        for (book in books) {
            if (replace || bookDao.getBook(book.bookId) == null) {
                bookDao.insert(book)
            }
        }
    }
}
