/*
 * Holds three configuration values read from the JSON keys pr2, guessYouLikeType and
 * autoTurnPageNum, each with its own default used when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigModel(
    @Json(name = "pr2")
    val pr2: PersonalizedConfigModel = PersonalizedConfigModel(),
    @Json(name = "guessYouLikeType")
    val guessYouLikeType: Int = 1,
    @Json(name = "autoTurnPageNum")
    val autoTurnPageNum: Int = 3
)
