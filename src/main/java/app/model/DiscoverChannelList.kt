package app.model

/** The discover channels in server order. */
data class DiscoverChannelList(val channels: List<ChannelItem>)
