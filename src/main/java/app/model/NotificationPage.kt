package app.model

/** One page of the message centre: the message types with their counts, and the messages. */
data class NotificationPage(
    val types: List<NotificationTypeCount>,
    val messages: List<NotificationMessage>
)
