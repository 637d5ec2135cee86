/*
 * Callable that looks up the Google advertising ID once and caches it in GaidFetcher's static
 * field. It uses double-checked locking on GaidFetcher.class so concurrent callers make a single
 * lookup. A freshly read ID is saved to preferences under google_aid, and the stored value is used
 * when the lookup yields nothing.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.log.LoggerImpl;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

public final class GaidQueryTask implements Callable {
    public final Context context;
    public final AppConfig config;

    public GaidQueryTask(Context context, AppConfig appConfig) {
        this.context = context;
        this.config = appConfig;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (TextUtils.isEmpty(GaidFetcher.cachedGaid)) {
            synchronized (GaidFetcher.class) {
                if (TextUtils.isEmpty(GaidFetcher.cachedGaid)) {
                    String id = null;
                    try {
                        // This library call blocks on a service connection and must not run on the
                        // main thread.
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
                        if (advertisingIdInfo != null) {
                            id = advertisingIdInfo.getId();
                        }
                    } catch (Throwable e) {
                        // Missing Play Services classes are expected and stay silent. Other
                        // failures are logged and fall through to the stored value.
                        if (!(e instanceof ClassNotFoundException) && !(e instanceof NoClassDefFoundError)) {
                            LoggerImpl.global().error("Query Gaid failed", e, new Object[0]);
                        }
                    }
                    if (TextUtils.isEmpty(id)) {
                        id = this.config.prefs.getString("google_aid", null);
                    } else if (!TextUtils.equals(this.config.prefs.getString("google_aid", null), id)) {
                        AppConfig appConfig = this.config;
                        if (!TextUtils.isEmpty(id) && appConfig != null) {
                            appConfig.prefs.edit().putString("google_aid", id).apply();
                        }
                    }
                    // A null or empty result is cached too, but the emptiness checks above make
                    // the next call try again.
                    GaidFetcher.cachedGaid = id;
                    return GaidFetcher.cachedGaid;
                }
            }
        }
        return GaidFetcher.cachedGaid;
    }
}
