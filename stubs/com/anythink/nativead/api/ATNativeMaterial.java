// Stand-in for the TopOn/AnyThink ad SDK's native ad material (see com.anythink.core.api.ATSDK).
// With no ad server there is no creative: texts and image URLs are empty and the media view is
// the SDK stand-in's plain ad view.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;

import java.util.List;

public class ATNativeMaterial {
    private final Context context;
    private View mediaView;

    public ATNativeMaterial(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public String getAdFrom() {
        return null;
    }

    /** One plain view per material, created on first request. */
    public View getAdMediaView(ViewGroup parent) {
        if (mediaView == null) {
            mediaView = ATSDK.plainAdView(context);
        }
        return mediaView;
    }
}
