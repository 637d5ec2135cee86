package task

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.common.BookShelfStatement
import store.LocalStore

/**
 * Numbers the user's shelf again from 1 (inside the caller's transaction), keeping the current
 * order: `order` over all rows (books and folders) and orderFile over the books. Used once the
 * order values have grown to 10000.
 */
class ReorderTask(
    @JvmField val userId: Int,
    @JvmField val kind: Int,
    @JvmField val localStore: LocalStore
) : Runnable {
    override fun run() {
        val dao = localStore.database.bookShelfDao()
        val db = dao.db
        // (tId, folderName, bookId) in `order`, then the book tIds in orderFile order.
        val rows = ArrayList<Triple<String, String, Int>>()
        val byOrder = RoomSQLiteQuery.acquire("select tId, folderName, bookId from book_shelf where userId=? order by `order`", 1)
        byOrder.bindLong(1, userId.toLong())
        val cursor = DBUtil.query(db, byOrder, false)
        try {
            while (cursor.moveToNext()) {
                rows.add(Triple(cursor.getString(0) ?: "", cursor.getString(1) ?: "", cursor.getInt(2)))
            }
        } finally {
            cursor.close()
            byOrder.release()
        }
        val books = ArrayList<String>()
        val byOrderFile = RoomSQLiteQuery.acquire("select tId from book_shelf where userId=? and bookId > 0 order by orderFile", 1)
        byOrderFile.bindLong(1, userId.toLong())
        val fileCursor = DBUtil.query(db, byOrderFile, false)
        try {
            while (fileCursor.moveToNext()) books.add(fileCursor.getString(0) ?: "")
        } finally {
            fileCursor.close()
            byOrderFile.release()
        }
        // The DAO's statements: third sets a book's orderFile, fourth a folder's order, fifth a book's order.
        rows.forEachIndexed { index, (tId, folderName, bookId) ->
            if (bookId > 0) {
                update(dao.fifth as BookShelfStatement, (index + 1).toDouble(), tId)
            } else {
                val statement = dao.fourth as BookShelfStatement
                val bound = statement.acquire()
                bound.bindDouble(1, (index + 1).toDouble())
                bound.bindString(2, tId)
                bound.bindString(3, folderName)
                bound.bindLong(4, userId.toLong())
                try {
                    bound.executeUpdateDelete()
                } finally {
                    statement.release(bound)
                }
            }
        }
        books.forEachIndexed { index, tId -> update(dao.third as BookShelfStatement, (index + 1).toDouble(), tId) }
    }

    private fun update(statement: BookShelfStatement, value: Double, tId: String) {
        val bound = statement.acquire()
        bound.bindDouble(1, value)
        bound.bindString(2, tId)
        bound.bindLong(3, userId.toLong())
        try {
            bound.executeUpdateDelete()
        } finally {
            statement.release(bound)
        }
    }
}
