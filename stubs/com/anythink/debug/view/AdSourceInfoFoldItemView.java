// Stand-in for the TopOn/AnyThink ad SDK's debugger fold row (com.anythink.debug), which no
// registry serves.
package com.anythink.debug.view;

import android.content.Context;
import android.view.View;

public class AdSourceInfoFoldItemView extends FoldItemView {
    public AdSourceInfoFoldItemView(Context context) {
        super(context);
    }

    /** The row header folds or unfolds the row. */
    public static void f(AdSourceInfoFoldItemView view, View clicked) {
        view.toggleFold();
    }
}
