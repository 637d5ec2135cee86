/*
 * Holds two prices, one for auto-read and one for audiobook.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing item becomes a fresh ConsumeItemModel.
 */
@JsonClass(generateAdapter = true)
data class ConsumeModel(
    @Json(name = "auto_read") val autoRead: ConsumeItemModel = ConsumeItemModel(),
    @Json(name = "audiobook") val audioBook: ConsumeItemModel = ConsumeItemModel()
)

/**
 * A missing price reads as 0.
 */
@JsonClass(generateAdapter = true)
data class ConsumeItemModel(
    @Json(name = "price") val price: Int = 0
)
