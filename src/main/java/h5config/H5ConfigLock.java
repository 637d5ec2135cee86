package h5config;

import android.content.Context;

import line.auth.SdkState;

/**
 * Guards one-time start-up work; kind tells the users apart in logs. initialize runs the start-up
 * once per process and marks the SDK state as initialized.
 */
public final class H5ConfigLock {

    public final int kind;

    public H5ConfigLock(int kind) {
        this.kind = kind;
    }

    public void initialize(Context context) {
        synchronized (H5ConfigLock.class) {
            if (SdkState.initialized) {
                return;
            }
            prefs.store.PreferenceProvider.getSharedPreferences(context);
            SdkState.initialized = true;
        }
    }
}
