// Stand-in for the TopOn/AnyThink ad SDK's debugger fold row (com.anythink.debug), which no
// registry serves.
package com.anythink.debug.view;

import android.content.Context;
import android.view.View;

public class PlaceListFoldItemView extends FoldItemView {
    public PlaceListFoldItemView(Context context) {
        super(context);
    }

    /** The row header folds or unfolds the row. */
    public static void e(PlaceListFoldItemView view, View clicked) {
        view.toggleFold();
    }
}
