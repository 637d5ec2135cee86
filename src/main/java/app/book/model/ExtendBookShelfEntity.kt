/*
 * Pairs a bookshelf entry with reading progress and follow state.
 */
package app.book.model

import androidx.annotation.Keep

/**
 * Only bookShelf is required; the other fields default to zero, false or null.
 */
@Keep
data class ExtendBookShelfEntity(
    var bookShelf: BookShelfEntity,
    var chapterId: Int = 0,// 所看章节的id
    var chapterPosition: Int = 0, // 章节的位置
    var indexPosition: Int = 0,
    var chapterTitle: String? = null,
    var readTime: Long = 0,// 阅读时长
    var favorite: Boolean = false,// 是否关注
    var autoSubscribe: Boolean = false,// 自动订阅
    var favTime: Long = 0
)
