/*
 * Cache entry pairing a native ad with the state and timestamp passed to its parent.
 */
package group.deny.ad.topon;

import com.anythink.nativead.api.NativeAd;

public final class NativeAdState extends AdCacheEntry {
    public NativeAd nativeAd;

    public NativeAdState(LoadingState state, long timestamp) {
        super(state, timestamp);
    }
}
