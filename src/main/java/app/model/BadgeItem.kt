package app.model

/**
 * show and message are independent, so a hidden badge may still carry text.
 */
data class BadgeItem(
    val show: Boolean,
    val message: String,
    val multiparty: Boolean,
    val unreadNum: Int,
    val maxRewardValue: Int
)
