// Stand-in for the TopOn/AnyThink ad SDK's banner view (see com.anythink.core.api.ATSDK). A loaded
// banner shows the custom renderer's view for the plain native material, or the plain ad view.
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeMaterial;

/**
 * In this stub, loadAd fetches nothing over the network, unlike the AnyThink SDK, which requests
 * ads from its servers: it posts to ATSDK's main handler, lets ATSDK.checkFill decide failure,
 * then at once reports loaded and shown with a locally built material view.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATNativeAdCustomRender render;
    private ATBannerListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.render = render;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.mainHandler().post(() -> {
            if (destroyed) return;
            AdError error = ATSDK.checkFill(placementId);
            if (error != null) {
                if (listener != null) listener.onBannerFailed(error);
                return;
            }
            ATAdInfo info = new ATAdInfo(placementId);
            ATNativeMaterial material = new ATNativeMaterial(getContext());
            ATNativeAdInfo nativeInfo = new ATNativeAdInfo(material,
                    v -> {
                        if (listener != null) listener.onBannerClicked(info);
                    },
                    v -> {
                        removeAllViews();
                        if (listener != null) listener.onBannerClose(info);
                    });
            View view = render != null ? render.getMediationViewFromNativeAd(nativeInfo, info) : null;
            if (view == null) {
                view = material.getAdMediaView(this);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onBannerClicked(info);
                });
            }
            removeAllViews();
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (listener != null) listener.onBannerLoaded();
            if (listener != null) listener.onBannerShow(info);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        render = null;
        removeAllViews();
    }
}
