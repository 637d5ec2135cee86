package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The popup operations of one position (v1/popup.adsense) and their total.
 */
@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    @Json(name = "list") val items: List<ActOperationModel> = emptyList(),
    @Json(name = "total") val count: Int = 0
)
