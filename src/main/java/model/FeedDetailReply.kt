package model

/** The service's reply to a feedback: text, author, time (seconds) and attached items. */
data class FeedDetailReply(
    val id: Int,
    val content: String,
    val author: String,
    val createTime: Long,
    val items: List<Any>
)
