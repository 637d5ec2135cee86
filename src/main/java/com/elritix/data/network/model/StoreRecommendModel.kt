package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One recommendation block of a channel page: its style ("tj" blocks are shuffled) and its books.
 */
@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    @Json(name = "style") val style: String = "",
    @Json(name = "items") val items: List<BookModel> = emptyList()
)
