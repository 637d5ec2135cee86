/*
 * Static access to one private preferences file. It is opened through the application context, so
 * the same file comes back whichever Context the caller passes.
 */
package prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of the sign-in SDK state.
 */
public final class PreferenceProvider {

    private static final String NAME = "line_sdk_state";

    private PreferenceProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
