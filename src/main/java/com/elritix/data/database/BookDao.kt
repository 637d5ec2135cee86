/*
 * Reads and writes rows of the book table through the generated database. insert runs
 * insertAdapter inside a transaction that is ended in finally, so a thrown insert rolls back.
 * getBook binds the id into a pooled query and maps the first cursor row, column by column, into a
 * BookEntity. It then closes the cursor and releases the query on every path. Both methods first
 * assert they are not called inside a suspending transaction.
 */
package com.elritix.data.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.book.model.BookEntity
import app.book.model.ImageEntity

/** The book table: one book by id, and insert-or-replace. */
class BookDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField
    val insertAdapter = androidx.work.impl.model.b_2(database, 23)

    fun insert(book: BookEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(book)
            // Success is marked only after insert returns; if it throws, endTransaction runs
            // without this mark and nothing is kept.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun getBook(bookId: Int): BookEntity? {
        // The query is taken with one argument slot, and the single ? is bound at index 1, since
        // binding is 1-based.
        val query = RoomSQLiteQuery.acquire("select * from book where bookId=?", 1)
        query.bindLong(1, bookId.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false)
        try {
            // An id with no row returns null, and the finally block still closes and releases.
            if (!cursor.moveToFirst()) return null
            // Each helper looks up the column index by name on every call and throws if the table
            // has no such column.
            fun str(name: String) = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, name))
            fun int(name: String) = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, name))
            fun long(name: String) = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, name))
            val vert = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horz = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // cover is null only when vert and horz are both null; vert "a" with horz null gives
            // ImageEntity("a", null).
            val cover = if (cursor.isNull(vert) && cursor.isNull(horz)) null else ImageEntity(
                if (cursor.isNull(vert)) null else cursor.getString(vert),
                if (cursor.isNull(horz)) null else cursor.getString(horz)
            )
            // entireSubscribe, bookUpdateState and isShortStory become booleans by != 0, so any
            // nonzero value is true, while the other int flags stay ints.
            return BookEntity(
                int("bookId"), str("name"), int("chapterCount"), str("authorName"), int("authorId"), cover,
                str("caption"), str("shortCaption"), str("category"), str("subcategory"), int("lastChapterId"),
                str("lastChapterTitle"), long("chapterUpdateTime"), int("voteNumber"), int("readNumber"),
                int("status"), str("label"), str("tags"), int("wordCount"), int("sectionId"),
                int("entireSubscribe") != 0, long("bookUpdateTime"), long("chapterLatestUpdate"),
                str("evaluation"), int("bookUpdateState") != 0,
                cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "score")), str("bookTag"),
                long("createTime"), str("copyright"), int("isOriginal"), str("ageClass"), str("authorHomeLink"),
                str("totalPv"), int("vipBookLabel"), int("bookVip"), int("isVipPreempt"), int("isShortStory") != 0
            )
        } finally {
            cursor.close()
            query.release()
        }
    }
}
