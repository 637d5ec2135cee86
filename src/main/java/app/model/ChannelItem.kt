package app.model

/** A discover channel: its name and its page url (or key). */
data class ChannelItem(val name: String, val url: String)
