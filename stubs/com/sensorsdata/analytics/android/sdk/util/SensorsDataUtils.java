// Stand-in for the Sensors analytics SDK's device-id helpers (see
// com.sensorsdata.analytics.android.sdk.SensorsDataAPI).
package com.sensorsdata.analytics.android.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class SensorsDataUtils {
    private SensorsDataUtils() {
    }

    /** The device's Android ID, or "" when it can't be read. */
    @SuppressLint("HardwareIds")
    public static String getIdentifier(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** False for a blank id, one of only zeros, and the id that many emulators share. */
    public static boolean isValidAndroidId(String androidId) {
        if (androidId == null || androidId.trim().isEmpty()) return false;
        if (androidId.equalsIgnoreCase("9774d56d682e549c")) return false;
        return !androidId.matches("0+");
    }
}
