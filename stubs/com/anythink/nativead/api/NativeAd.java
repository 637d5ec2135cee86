// Stand-in for the TopOn/AnyThink ad SDK's loaded native ad (see com.anythink.core.api.ATSDK).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

/**
 * Stays valid until destory; the impression fires on the first prepare, and the registered close
 * view only empties the container without notifying any listener.
 */
public class NativeAd {
    private final ATNativeMaterial material;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeView container;
    private boolean destroyed;
    private boolean impressed;

    NativeAd(Context context, String placementId) {
        material = new ATNativeMaterial(context);
        info = new ATAdInfo(placementId);
    }

    public boolean isValid() {
        return !destroyed;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /** Puts the rendered view into the container, moving it from any earlier parent. */
    public void renderAdContainer(ATNativeView container, View renderView) {
        this.container = container;
        if (renderView != null && renderView.getParent() != container) {
            if (renderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) renderView.getParent()).removeView(renderView);
            }
            // Clearing first leaves the render view as the container's only child.
            container.removeAllViews();
            container.addView(renderView);
        }
    }

    /** Registers the click and close views; the first prepare counts as the impression. */
    public void prepare(ATNativeView container, ATNativePrepareInfo prepareInfo) {
        this.container = container;
        for (View view : prepareInfo.clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAdClicked(container, info);
            });
        }
        if (prepareInfo.closeView != null) {
            prepareInfo.closeView.setOnClickListener(v -> container.removeAllViews());
        }
        if (!impressed) {
            impressed = true;
            if (eventListener != null) eventListener.onAdImpressed(container, info);
        }
    }

    /** The SDK's own spelling. */
    public void destory() {
        destroyed = true;
        eventListener = null;
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
