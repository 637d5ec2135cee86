/*
 * Callbacks for the ad lifecycle: loading, loaded and failed, each reported with a placement id
 * and loading state, plus ad info, click and dismiss events.
 */
package group.deny.ad.topon;

import java.util.Map;

public interface AdLoadCallback {
    void onAdLoading(String placementId, LoadingState state);

    void onAdLoaded(String placementId, LoadingState state);

    void onAdFailed(String placementId, LoadingState state);

    void onAdInfo(Map info);

    void onAdClicked();
    
    void onAdDismissed();
}
