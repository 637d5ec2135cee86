// Stand-in for the TopOn/AnyThink ad SDK's debugger placement-group list (com.anythink.debug),
// which no registry serves.
package com.anythink.debug.adapter;

import android.view.View;

import com.anythink.debug.bean.DebugPopWindowData;

public class PlaceGroupPopAdapter {
    private DebugPopWindowData.PlaceGroupData selected;

    public DebugPopWindowData.PlaceGroupData getSelected() {
        return selected;
    }

    /** A tapped entry becomes the selected placement group. */
    public static void b(PlaceGroupPopAdapter adapter, DebugPopWindowData.PlaceGroupData data, View clicked) {
        adapter.selected = data;
    }
}
