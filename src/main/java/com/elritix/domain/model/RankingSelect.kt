/*
 * Immutable, Serializable record of one ranking option: ids, title, two icon URLs and type.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingSelect(
    val dataType: Int,
    val rankId: Int,
    val rankTitle: String,
    val iconUrl: String,
    val iconUrlActive: String,
    val rankType: String
) : Serializable
