/*
 * Immutable, Serializable bundle of optional store blocks, tip text and counters.
 */
package com.elritix.domain.model

import store.StoreBannerBlock
import store.StoreEventBlock
import app.model.StoreRecommendBlock
import store.StoreResultBlock
import java.io.Serializable

/**
 * Only recommends and prizeList have no defaults and must be passed; the rest fall back to null,
 * empty text, false or zero.
 */
data class DialogRecommend(
    val result: StoreResultBlock? = null,
    val banner: StoreBannerBlock? = null,
    val recommends: StoreRecommendBlock?,
    val event: StoreEventBlock? = null,
    val firstOpenTips: String = "",
    val openTips: String = "",
    val upgradeSuccessTips: String = "",
    val isFirstOpen: Boolean = false,
    val signTips: String = "",
    val prizeList: List<Any>,
    val rewardNum: Int = 0,
    val consecutiveDays: Int = 0,

    ) : Serializable
