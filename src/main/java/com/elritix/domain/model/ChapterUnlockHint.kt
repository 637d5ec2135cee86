/*
 * Immutable, Serializable value holding price figures, a discount factor and tip strings; being a
 * data class, it compares by field.
 */
package com.elritix.domain.model

import java.io.Serializable

data class ChapterUnlockHint(
    val discount: Float,
    val discountText: String,
    val readTips: String,
    val isNewBook: Boolean,
    val originalPrice: Int,
    val vipPrice: String,
    val dedicatedPremium: Int,
    val realPrice: Int,
    val buyVipTips: String,
    val type: Int,
) : Serializable
