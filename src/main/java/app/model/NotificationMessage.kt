package app.model

/** One message of the message centre (times in seconds); book is null when it is about no book. */
data class NotificationMessage(
    val id: Int,
    val title: String,
    val content: String,
    val coverUrl: String,
    val link: String,
    val type: Int,
    val status: Int,
    val bookId: Int,
    val createTime: Long,
    val expireTime: Long,
    val book: Book?,
    val extra: String
) {
    /** Whether the row shows the message cut off behind "more"; the rows set it after layout. */
    var isFold: Boolean = false
}
