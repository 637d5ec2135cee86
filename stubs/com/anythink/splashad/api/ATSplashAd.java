// Stand-in for the TopOn/AnyThink ad SDK's splash ad (see com.anythink.core.api.ATSDK). A loaded
// splash shows the custom renderer's view for the plain native material (or the plain ad view),
// counts down through the skip listener, and dismisses itself when the countdown ends or the skip
// view is tapped.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeMaterial;

/**
 * fetchAdTimeout is ignored: the fill check runs on the next main-loop turn, so onAdLoadTimeout is
 * never called and onAdLoaded always gets false. Each load allows one show.
 */
public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final int fetchAdTimeout;
    private ATSplashAdListener listener;
    private ATNativeAdCustomRender render;
    private boolean ready;
    private boolean showing;
    private ViewGroup container;
    private View adView;
    private ATAdInfo info;
    private Runnable ticker;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.render = render;
    }

    public boolean isAdReady() {
        return ready;
    }

    /** The plain ad is ready on the next turn of the main loop, well within fetchAdTimeout. */
    public void loadAd() {
        ATSDK.mainHandler().post(() -> {
            AdError error = ATSDK.checkFill(placementId);
            if (error != null) {
                if (listener != null) listener.onNoAdError(error);
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        if (!ready || showing || container == null) return;
        ready = false;
        showing = true;
        this.container = container;
        info = new ATAdInfo(placementId);
        ATNativeMaterial material = new ATNativeMaterial(activity);
        ATNativeAdInfo nativeInfo = new ATNativeAdInfo(material,
                v -> {
                    if (listener != null) listener.onAdClick(info);
                },
                v -> dismiss());
        View view = render != null ? render.getMediationViewFromNativeAd(nativeInfo, info) : null;
        if (view == null) {
            view = material.getAdMediaView(container);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick(info);
            });
        }
        adView = view;
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow(info);
        if (skipInfo != null) {
            startCountdown(skipInfo);
        }
    }

    private void startCountdown(ATSplashSkipInfo skipInfo) {
        ATSplashSkipAdListener skipListener = skipInfo.listener;
        if (skipListener != null) skipListener.isSupportCustomSkipView(skipInfo.skipView != null);
        if (skipInfo.skipView != null) {
            skipInfo.skipView.setOnClickListener(v -> dismiss());
        }
        long interval = Math.max(1, skipInfo.callbackInterval);
        // With duration 5000 and interval 1000, ticks report 5000 down to 1000 a second apart,
        // then the sixth run dismisses; a zero duration dismisses at once.
        long[] remaining = {skipInfo.countDownDuration};
        ticker = new Runnable() {
            @Override
            public void run() {
                if (!showing) return;
                if (remaining[0] <= 0) {
                    dismiss();
                    return;
                }
                if (skipListener != null) skipListener.onAdTick(skipInfo.countDownDuration, remaining[0]);
                remaining[0] -= interval;
                ATSDK.mainHandler().postDelayed(this, interval);
            }
        };
        ticker.run();
    }

    private void dismiss() {
        if (!showing) return;
        showing = false;
        if (ticker != null) {
            ATSDK.mainHandler().removeCallbacks(ticker);
            ticker = null;
        }
        if (container != null && adView != null) {
            container.removeView(adView);
        }
        container = null;
        adView = null;
        if (listener != null) listener.onAdDismiss(info);
    }
}
