// Stand-in for the TopOn/AnyThink ad SDK's debugger-mode switch row (com.anythink.debug), which no
// registry serves.
package com.anythink.debug.view;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class DebuggerModeSwitchFoldItemView extends FoldItemView {
    private boolean checked;

    public DebuggerModeSwitchFoldItemView(Context context) {
        super(context);
    }

    /** A tap flips the switch and reports the new state. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Function1 onChange, DebuggerModeSwitchFoldItemView view, View clicked) {
        view.checked = !view.checked;
        onChange.invoke(view.checked);
    }
}
