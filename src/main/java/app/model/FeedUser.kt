package app.model

/** One feedback the user sent: who, when (seconds), the text, its type, replies and images. */
data class FeedUser(
    val id: Int,
    val nickName: String,
    val avatar: String,
    val content: String,
    val time: Long,
    val backCount: Int,
    val type: Int,
    val showTips: Boolean,
    val images: List<String>
)
