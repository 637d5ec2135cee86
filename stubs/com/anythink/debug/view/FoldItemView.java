// Stand-in for the TopOn/AnyThink ad SDK's debugger fold row (com.anythink.debug), which no
// registry serves: a vertical row whose children after the first fold away on a tap.
package com.anythink.debug.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.anythink.debug.view.listener.FoldItemViewClickListener;

public class FoldItemView extends LinearLayout {
    private boolean folded;

    public FoldItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public boolean isFolded() {
        return folded;
    }

    public void toggleFold() {
        folded = !folded;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(folded ? GONE : VISIBLE);
        }
    }

    /** A row click goes to the row's listener. */
    public static void c(FoldItemViewClickListener listener, FoldItemView view, View clicked) {
        listener.onClick(view);
    }
}
