// Stand-in for the payload-encryption library the short-play SDK carries (com.bytedance.sdk.component.pglcrypt; not
// served by a registry). It is not available here: every call answers with a non-zero status and no result, so the
// SDK's client falls back to its salted AES request.
package com.bytedance.sdk.component.pglcrypt;

import android.util.Pair;

public final class MVCryptUtils {
    private MVCryptUtils() {
    }

    /** Loads the library; there is none to load. */
    public static void a() {
    }

    /** Wraps or unwraps a payload: (status, result). */
    public static Pair<Integer, Object> a(Object payload) {
        return new Pair<>(-1, null);
    }
}
