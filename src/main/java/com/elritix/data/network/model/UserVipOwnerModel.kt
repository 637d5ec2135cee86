package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The VIP details of a user (v1/myvip.detail, also cached as JSON): whether the user is VIP and
 * until when.
 */
@JsonClass(generateAdapter = true)
class UserVipOwnerModel(
    @Json(name = "vip") val vip: Boolean = false,
    @Json(name = "expire_date") val expireDate: String = ""
)
