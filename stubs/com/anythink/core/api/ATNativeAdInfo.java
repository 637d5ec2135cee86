// Stand-in for the TopOn/AnyThink ad SDK's native ad handed to a custom renderer (see ATSDK).
package com.anythink.core.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeMaterial;

import java.util.ArrayList;
import java.util.List;

public class ATNativeAdInfo {
    private final ATNativeMaterial material;
    private final View.OnClickListener onClick;
    private final View.OnClickListener onClose;

    /** onClick runs when a registered view is tapped, onClose when the close view is. */
    public ATNativeAdInfo(ATNativeMaterial material, View.OnClickListener onClick, View.OnClickListener onClose) {
        this.material = material;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** Wires the click and close views that the renderer registered. */
    public void prepare(AdPrepareInfo info) {
        for (View view : info.clickViews) {
            view.setOnClickListener(onClick);
        }
        if (info.closeView != null) {
            info.closeView.setOnClickListener(onClose);
        }
    }

    public static class AdPrepareInfo {
        final List<View> clickViews = new ArrayList<>();
        View closeView;

        public void setTitleView(View view) {
        }

        public void setDescView(View view) {
        }

        public void setIconView(View view) {
        }

        public void setCtaView(View view) {
        }

        public void setMainImageView(View view) {
        }

        public void setAdFromView(View view) {
        }

        public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
        }

        public void setCloseView(View view) {
            closeView = view;
        }

        public void setClickViewList(List<View> views) {
            clickViews.clear();
            clickViews.addAll(views);
        }

        public void setCreativeClickViewList(List<View> views) {
        }
    }
}
