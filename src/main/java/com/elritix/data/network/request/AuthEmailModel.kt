package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of an email and password sign-in (v1/user.email_login).
 */
@JsonClass(generateAdapter = true)
data class AuthEmailModel(
    @Json(name = "email") val email: String = "",
    @Json(name = "password") val pass: String = ""
)
