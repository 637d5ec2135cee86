package app.model

/** A message type of the message centre with its total and new counts. */
data class NotificationTypeCount(
    val id: Int,
    val name: String,
    val highlighted: Boolean,
    val count: Int,
    val newCount: Int
)
