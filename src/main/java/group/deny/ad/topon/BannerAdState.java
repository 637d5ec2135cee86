/*
 * Cache entry pairing a banner view with the loading state and timestamp passed to its parent.
 */
package group.deny.ad.topon;

import com.anythink.banner.api.ATBannerView;

public final class BannerAdState extends AdCacheEntry {
    public ATBannerView bannerView;
    
    public BannerAdState(LoadingState state, long timestamp) {
        super(state, timestamp);
    }
}
