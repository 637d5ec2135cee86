package com.elritix.data

import app.book.model.BookShelfEntity
import store.LocalStore

/**
 * Puts the stored books on the user's shelf (inside the caller's transaction): one book_shelf row
 * per book id, after the current rows and in list order; books already on the shelf are kept.
 */
class ShelfLinkTask(
    @JvmField val bookIds: List<Int>,
    @JvmField val localStore: LocalStore,
    @JvmField val userId: Int
) : Runnable {
    override fun run() {
        val database = localStore.database
        val shelfDao = database.bookShelfDao()
        var order = shelfDao.maxOrder(userId)
        var orderFile = shelfDao.maxOrderFile(userId)
        val now = System.currentTimeMillis() / 1000L
        for (bookId in bookIds) {
            val book = database.bookDao().getBook(bookId) ?: continue
            order += 1.0f
            orderFile += 1.0f
            val row = BookShelfEntity(
                userId, book.sectionId, book.status, book.bookUpdateTime, book.chapterCount, book.lastChapterId,
                book.lastChapterTitle, 0, book.bookId, book.name, book.subcategory, book.cover, "", "",
                book.bookId.toString(), localStore.folderName(userId), orderFile, order, 0, now, false, 0,
                book.totalPv, 0
            )
            shelfDao.insertShelf(row)
        }
    }
}
