/*
 * Runs one of three steps on the shelf and the book cache in the local Room database, picked by
 * the kind code given at construction, for the user that the owner's UserStore reports. Kind 0
 * gates an add by counting the user's shelf books and returns a Single that either passes the Book
 * on or fails. Kind 1 writes the Book to the user's shelf unless it is already there. Any other
 * kind stores a network BookModel in the book table and returns the row the caller should use.
 * Each step reaches the database through owner.target as a UserStore, so owner must hold one, and
 * every query runs on the calling thread.
 */
package com.elritix.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.BookModel
import app.book.model.BookEntity
import app.book.model.BookShelfEntity
import app.book.model.ImageEntity
import io.reactivex.Single
import mapper.EntityMapper
import model.Book
import source.DatabaseProvider
import store.LocalStore
import task.ReorderTask

class ShelfActionFunction(
    val owner: LocalStore,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> run {
            val book = p0 as Book
            val userStore = owner.target as UserStore
            val localStore = userStore.database
            val userId = userStore.currentUserId()
            val shelfDao = ((localStore.target as DatabaseProvider).database as AppDatabase).bookShelfDao()
            // Only rows with a positive bookId are counted, so shelf rows with bookId 0 or below
            // do not count toward the limit.
            val query = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookId >0", 1)
            query.bindLong(1, userId.toLong())
            val db = shelfDao.db
            db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(db, query, false)
            // count stays null when the cursor has no row or holds NULL, and the check below
            // treats that as 0.
            var count: Int? = null
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    count = cursor.getInt(0)
                }
            } finally {
                // Closing and releasing in finally returns the pooled RoomSQLiteQuery even when
                // reading throws.
                cursor.close()
                query.release()
            }
            // The bookshelf holds at most 100 books
            if ((count ?: 0) >= 100) {
                // With 99 books the Book is passed on through Single.just. With 100 the Single
                // fails with code -3, so the caller gets the error instead of the book.
                Single.error<Book>(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
            } else {
                Single.just(book)
            }
        }

        1 -> run {
            val book = p0 as Book
            val holder = owner
            val localStore = (holder.target as UserStore).database
            var existing: BookShelfEntity? = null
            val cover = book.cover
            // A Book with no cover keeps a null cover rather than an ImageEntity with empty sides.
            val coverEntity = if (cover != null) ImageEntity(cover.vert, cover.horz) else null
            // The BookEntity is built only to read its fields back for the shelf row below; this
            // branch never saves it.
            val bookEntity = BookEntity(
                book.id, book.name, book.chapterCount, book.authorName, 0, coverEntity,
                book.intro, book.shortIntro, book.className, book.subclassName, book.lastChapterId, book.lastChapterTitle,
                book.updateTime, book.voteNumber, book.readNumber, book.status, book.label, book.tags,
                book.wordCount, book.sectionId, false, book.updateTime, book.latestChapterUpdate, book.evaluation,
                book.bookUpdateState, book.score, book.bookTag, book.createTime, book.copyright, book.isOriginal,
                book.ageClass, book.authorHomeLink, book.totalPv, book.vipBookLabel, book.bookVip, book.isVipPreempt,
                book.isShortStory
            )
            val userStore = holder.target as UserStore
            val userId = userStore.currentUserId()
            val folderUserId = userStore.currentUserId()
            // The folder name is looked up before the shelf query and is used only if a new row is
            // inserted.
            val folderName = userStore.database.folderName(folderUserId)
            val appDatabase = (localStore.target as DatabaseProvider).database as AppDatabase
            val shelfDao = appDatabase.bookShelfDao()
            // Shelf rows are matched on tId, which holds the book id as text. For example, bookId
            // 512 gives tId "512", the same form a new row gets below.
            val tId = bookEntity.bookId.toString()
            val query = RoomSQLiteQuery.acquire(
                "select * from book_shelf where userId=? and tId = ? and bookId > 0", 2
            )
            query.bindLong(1, userId.toLong())
            query.bindString(2, tId)
            val db = shelfDao.db
            db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(db, query, false)
            try {
                // Every column index is resolved before any row is read. A shelf table that lacks
                // one of these columns throws here, and the finally block still closes the cursor.
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
                val bookStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus")
                val bookUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate")
                val bookChaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters")
                val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
                val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
                val isGiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGive")
                val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
                val bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName")
                val subClassNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")
                val badgeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText")
                val badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor")
                val tIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tId")
                val folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName")
                val orderFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile")
                val orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order")
                val topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top")
                val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
                val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
                val bookCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookChecked")
                val totalPvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPv")
                val sourceTotalPvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceTotalPv")
                val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
                val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
                // Only the first matching row is read. If there is none, existing stays null and
                // the book counts as new.
                if (cursor.moveToFirst()) {
                    // The cover is null only when both vert and horz are NULL. If just one of them
                    // is set, the other side of the ImageEntity is null.
                    val shelfCover = if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                        null
                    } else {
                        ImageEntity(
                            if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex),
                            if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)
                        )
                    }
                    existing = BookShelfEntity(
                        cursor.getInt(userIdIndex),
                        cursor.getInt(sectionIdIndex),
                        cursor.getInt(bookStatusIndex),
                        cursor.getLong(bookUpdateIndex),
                        cursor.getInt(bookChaptersIndex),
                        cursor.getInt(lastChapterIdIndex),
                        cursor.getString(lastChapterTitleIndex),
                        cursor.getInt(isGiveIndex),
                        cursor.getInt(bookIdIndex),
                        cursor.getString(bookNameIndex),
                        cursor.getString(subClassNameIndex),
                        shelfCover,
                        cursor.getString(badgeTextIndex),
                        cursor.getString(badgeColorIndex),
                        cursor.getString(tIdIndex),
                        cursor.getString(folderNameIndex),
                        cursor.getFloat(orderFileIndex),
                        cursor.getFloat(orderIndex),
                        cursor.getInt(topIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getInt(bookUpdateStateIndex) != 0,
                        cursor.getInt(bookCheckedIndex),
                        cursor.getString(totalPvIndex),
                        cursor.getInt(sourceTotalPvIndex)
                    )
                }
            } finally {
                cursor.close()
                query.release()
            }
            // The current maxima of both order values decide where a new book goes and whether the
            // shelf is reordered first.
            var maxOrderFile = appDatabase.bookShelfDao().maxOrderFile(userId)
            var maxOrder = appDatabase.bookShelfDao().maxOrder(userId)
            // Runs only when the book is not yet on the shelf and either order value has reached
            // 10000, e.g. maxOrder 10000.0. Re-adding a book already on the shelf never triggers it.
            if (existing == null && (maxOrder >= 10000.0f || maxOrderFile >= 10000.0f)) {
                // The task runs inside one Room transaction. The maxima are read again afterwards,
                // so the new book's order values follow whatever the task left.
                appDatabase.runInTransaction(ReorderTask(userId, 3, localStore))
                maxOrderFile = appDatabase.bookShelfDao().maxOrderFile(userId)
                maxOrder = appDatabase.bookShelfDao().maxOrder(userId)
            }
            // A book already on the shelf is left as it is: no row is written and the function
            // still returns Unit.
            if (existing == null) {
                // Starts from a blank row and fills each field from the user, the BookEntity and
                // the values read above.
                val entity = BookShelfEntity(
                    0, 0, 0, 0L, 0, 0, "", 0, 0, "", "", null, "", "", "", "",
                    0.0f, 0.0f, 0, 0L, false, 0, "", 0
                )
                entity.userId = userId
                entity.sectionId = bookEntity.sectionId
                entity.bookUpdate = bookEntity.chapterUpdateTime
                entity.bookStatus = bookEntity.status
                entity.bookChapters = bookEntity.chapterCount
                entity.lastChapterId = bookEntity.lastChapterId
                entity.lastChapterTitle = bookEntity.lastChapterTitle
                entity.bookId = bookEntity.bookId
                entity.bookName = bookEntity.name
                entity.subClassName = bookEntity.subcategory
                entity.cover = bookEntity.cover
                entity.tId = entity.bookId.toString()
                entity.folderName = folderName
                // New books go after the current highest order values
                entity.orderFile = maxOrderFile + 1.0f
                // With maxOrderFile 7.0 and maxOrder 41.0, the new row gets orderFile 8.0 and
                // order 42.0.
                entity.order = maxOrder + 1.0f
                entity.top = 0
                // createTime is in seconds, because the millisecond clock is divided by 1000.
                entity.createTime = System.currentTimeMillis() / 1000L
                entity.bookUpdateState = false
                entity.bookChecked = 0
                val insertDao = appDatabase.bookShelfDao()
                val insertDb = insertDao.db
                insertDb.assertNotSuspendingTransaction()
                // The insert runs in its own transaction. If it throws, setTransactionSuccessful
                // is skipped and endTransaction in finally rolls the insert back.
                insertDb.beginTransaction()
                try {
                    (insertDao.insertAdapter as androidx.work.impl.model.b_2).e(entity)
                    insertDb.setTransactionSuccessful()
                } finally {
                    insertDb.endTransaction()
                }
            }
            Unit
        }

        else -> run {
            val model = p0 as BookModel
            val localStore = (owner.target as UserStore).database
            // Maps the network model to a BookEntity, then compares it with the cached row of the
            // same bookId to decide what to store and what to return.
            var book = EntityMapper.toBookEntity(model)
            val appDatabase = (localStore.target as DatabaseProvider).database as AppDatabase
            val cached = appDatabase.bookDao().getBook(book.bookId)
            // A book not yet cached is inserted with bookUpdateTime set to now in seconds and
            // returned as mapped.
            if (cached == null) {
                appDatabase.bookDao().insert(
                    book.copy(bookUpdateTime = System.currentTimeMillis() / 1000L)
                )
            } else {
                val lastModified = book.chapterUpdateTime
                val cachedLastModified = cached.chapterUpdateTime
                // When both chapterUpdateTime and chapterCount match the cache, the fresh data is
                // still written with a new bookUpdateTime. The caller, however, gets back the
                // cached row with its older bookUpdateTime.
                if (lastModified == cachedLastModified && book.chapterCount == cached.chapterCount) {
                    appDatabase.bookDao().insert(
                        book.copy(bookUpdateTime = System.currentTimeMillis() / 1000L)
                    )
                    book = cached
                } else {
                    // && binds tighter than ||, so a cached bookUpdateState of true keeps the flag
                    // on. Otherwise the flag turns on only when the new chapterUpdateTime is later
                    // and lastChapterId differs. For example, times 200 against 100 with ids 31
                    // and 30 give true, while a later time with the same id gives false.
                    val hasUpdate = lastModified > cachedLastModified &&
                            book.lastChapterId != cached.lastChapterId || cached.bookUpdateState
                    // chapterLatestUpdate comes from the cached row instead of the mapped value,
                    // and the updated copy is both stored and returned.
                    book = book.copy(
                        bookUpdateTime = System.currentTimeMillis() / 1000L, chapterLatestUpdate = cached.chapterLatestUpdate, bookUpdateState = hasUpdate
                    )
                    appDatabase.bookDao().insert(book)
                }
            }
            book
        }
    }
}
