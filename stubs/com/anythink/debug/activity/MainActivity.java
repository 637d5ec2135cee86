// Stand-in for the TopOn/AnyThink ad SDK's debugger screen (com.anythink.debug), which no registry
// serves; only the click bridge that the app's merged click dispatcher calls.
package com.anythink.debug.activity;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class MainActivity extends Activity {
    /** A debugger row click: hands the clicked view to the row's handler. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void i(Function1 onClick, View view) {
        onClick.invoke(view);
    }
}
