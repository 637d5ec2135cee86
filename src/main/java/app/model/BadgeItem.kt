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
) {
    /** The unread count, under the name the home screen's message dot reads. */
    val count: Int
        get() = unreadNum
}
