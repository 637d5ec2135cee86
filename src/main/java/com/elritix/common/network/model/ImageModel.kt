package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A cover: its vertical and horizontal image URLs, either of which may be absent.
 */
@JsonClass(generateAdapter = true)
data class ImageModel(
    @Json(name = "vert") val vert: String? = null,
    @Json(name = "horz") val horz: String? = null
)
