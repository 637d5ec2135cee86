package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

/**
 * The cached VIP details of a user. Nothing reads its fields, so it keeps none.
 */
@JsonClass(generateAdapter = true)
class UserVipOwnerModel
