// Stand-in for the TopOn/AnyThink ad SDK's custom renderer of native-style splash and banner ads
// (see ATSDK).
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo);
}
