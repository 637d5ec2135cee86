/*
 * Holds one bookshelf entry: book identity, cover, chapter and last-chapter data, shelf ordering
 * and update flags, mapped by Gson.
 */
package app.book.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * With an expose-only Gson, isGive, badgeText, badgeColor, tId, folderName, totalPv and
 * sourceTotalPv are neither read nor written.
 */
@Keep
data class BookShelfEntity(
    @Expose var userId: Int,
    @Expose var sectionId: Int,
    @Expose var bookStatus: Int,
    @Expose var bookUpdate: Long,
    @Expose var bookChapters: Int,
    @Expose var lastChapterId: Int,
    @Expose var lastChapterTitle: String,
    val isGive: Int,
    @Expose var bookId: Int,
    @Expose var bookName: String,
    @Expose var subClassName: String,
    @Expose var cover: ImageEntity?,
    val badgeText: String,
    val badgeColor: String,
    var tId: String,
    var folderName: String,
    @Expose var orderFile: Float,
    @Expose var order: Float,
    @Expose var top: Int,
    @Expose var createTime: Long,
    @Expose var bookUpdateState: Boolean,
    @Expose var bookChecked: Int,
    val totalPv: String,
    val sourceTotalPv: Int,
)
