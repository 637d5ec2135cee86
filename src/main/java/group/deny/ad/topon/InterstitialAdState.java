/*
 * Cache entry pairing an interstitial ad with the loading state and timestamp passed to its
 * parent.
 */
package group.deny.ad.topon;

import com.anythink.interstitial.api.ATInterstitial;

public final class InterstitialAdState extends AdCacheEntry {
    public ATInterstitial interstitialAd;

    public InterstitialAdState(LoadingState state, long timestamp) {
        super(state, timestamp);
    }
}
