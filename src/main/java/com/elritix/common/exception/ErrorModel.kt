package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a failed reply: the server's error code and its message.
 */
@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = ""
)
