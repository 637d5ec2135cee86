// Stand-in for the TopOn/AnyThink ad SDK's views registered for a native ad (see
// com.anythink.core.api.ATSDK).
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    final List<View> clickViews = new ArrayList<>();
    View closeView;

    public void setClickViewList(List<View> views) {
        clickViews.clear();
        clickViews.addAll(views);
    }

    public void setCloseView(View view) {
        closeView = view;
    }
}
