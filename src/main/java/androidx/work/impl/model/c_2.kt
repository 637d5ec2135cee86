package androidx.work.impl.model

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.cylemex.app.ui.player.AdUnlockCallback
import group.deny.ad.topon.AdDelegateFragment

/**
 * The unlock interstitial's listener: once the ad closes, or it fails to load or play, the
 * unlock callback runs so the episode is not left locked.
 */
class c_2(
    @JvmField val fragment: AdDelegateFragment,
    @JvmField val callback: AdUnlockCallback,
    @JvmField val flag: Boolean
) : ATInterstitialListener {
    override fun onInterstitialAdLoaded() {}

    override fun onInterstitialAdLoadFail(error: AdError) {
        callback.invoke()
    }

    override fun onInterstitialAdClicked(info: ATAdInfo) {}

    override fun onInterstitialAdShow(info: ATAdInfo) {}

    override fun onInterstitialAdClose(info: ATAdInfo) {
        callback.invoke()
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo) {}

    override fun onInterstitialAdVideoEnd(info: ATAdInfo) {}

    override fun onInterstitialAdVideoError(error: AdError) {
        callback.invoke()
    }
}
