package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The channels of a section (v1/index.channelList).
 */
@JsonClass(generateAdapter = true)
data class DiscoverChannelListModel(
    @Json(name = "channels") val channels: List<DiscoverChannelModel> = emptyList()
)
