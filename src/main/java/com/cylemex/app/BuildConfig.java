package com.cylemex.app;

/**
 * Build constants of the app (what the Android build would generate).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.novelyouth.app";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    private BuildConfig() {
    }
}
