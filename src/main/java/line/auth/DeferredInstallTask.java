/*
 * Runnable that does one of two start-up jobs chosen by taskType: it initializes shared SDK state
 * through SdkState.lock, or it records in shared preferences that the install has started.
 */
package line.auth;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeferredInstallTask implements Runnable {

    // 0 initializes the shared SDK state; any other value marks the install as started
    public final int taskType;

    public final Context context;

    public DeferredInstallTask(Context context, int type) {
        this.taskType = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                SdkState.lock.initialize(context);
                return;
            // apply writes asynchronously, so run can return before the flag reaches storage.
            default:
                ((SharedPreferences) prefs.store.PreferenceProvider.getSharedPreferences(context)).edit()
                        .putBoolean("_install_started_v2", true).apply();
                return;
        }
    }
}
