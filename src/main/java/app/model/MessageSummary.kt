package app.model

/** The message badge of the home screen. */
data class MessageSummary(val badge: BadgeItem?)
