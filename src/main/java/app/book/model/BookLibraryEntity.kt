/*
 * Holds one book's library record: its reading position within a chapter, read time, favorite flag
 * and time, subscription and badge fields.
 */
package app.book.model

data class BookLibraryEntity(
    var bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val readTime: Long,
    var favorite: Boolean,
    val autoSubscribe: Boolean,
    var favTime: Long,
    val isGive: Int,
    val uid: Int,
    val badgeText: String,
    val badgeColor: String,
    val firstChapterId: Int,
)
