// Stand-in for the TopOn/AnyThink ad SDK's interstitial ad (see com.anythink.core.api.ATSDK). It
// shows the plain ad view full screen with a Close button.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

/**
 * Load posts a fill check to the main thread and makes no ad request, unlike the real SDK; a
 * second load while loading or ready is ignored. Each successful load allows one show, in a
 * full-screen dialog whose dismissal reports the close.
 */
public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        if (ready || loading) return;
        loading = true;
        ATSDK.mainHandler().post(() -> {
            loading = false;
            AdError error = ATSDK.checkFill(placementId);
            if (error != null) {
                if (listener != null) listener.onInterstitialAdLoadFail(error);
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    /** Shows the loaded ad once; a later show needs another load. */
    public void show(Activity activity, ATShowConfig config) {
        if (!ready || activity == null || activity.isFinishing()) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(ATSDK.plainAdView(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        });
        Button close = new Button(activity);
        close.setText("Close");
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
