// Stand-in for the TopOn/AnyThink ad SDK's native ad loader (see com.anythink.core.api.ATSDK).
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATNative {
    private final Context context;
    private final String placementId;
    private ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** Loads one ad; the listener hears of it on the main thread. */
    public void makeAdRequest() {
        ATSDK.mainHandler().post(() -> {
            AdError error = ATSDK.checkFill(placementId);
            if (error != null) {
                if (listener != null) listener.onNativeAdLoadFail(error);
                return;
            }
            loaded = new NativeAd(context, placementId);
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    /** Hands out the loaded ad once; null until a load succeeds. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
