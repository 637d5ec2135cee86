package com.cylemex.app.ui.player

import com.bytedance.sdk.shortplay.api.PSSDK

/**
 * Unlocks a blocked episode once its interstitial has closed (or failed to show). The kind is the one the
 * player passes; there is one unlock action.
 */
class AdUnlockCallback(
    private val listener: PSSDK.ShortPlayBlockResultListener,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        listener.onShortPlayUnlocked()
    }
}
