/*
 * Adds an advertising identifier to a JSON object, chosen by mode: mode 0 reads the OAID from a
 * shared OaidClient, and every other mode reads the Google advertising ID. For OAID it starts the
 * client's load, then waits at most 100 ms on the client's lock for a running load to finish, then
 * reads the static result map. For GAID it prefers the configured value and falls back to
 * GaidFetcher. The boolean from putIdInto tells the caller whether the ID step succeeded.
 */
package app.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.applog.log.LoggerImpl;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import oaid.OaidHolder;

public final class AdIdProvider extends DataCollector {
    public final int mode;
    public final Context context;
    public final AppConfig config;

    public AdIdProvider(Context context, AppConfig appConfig, int mode) {
        // The first flag passed up is false only for mode 1.
        super(mode != 1, false);
        this.mode = mode;
        this.context = context;
        this.config = appConfig;
    }

    @Override
    public final String getProviderName() {
        switch (this.mode) {
            case 0:
                return "Oaid";
            default:
                return "Gaid";
        }
    }

    /**
     * Returns true when OAID collection is turned off or an OAID map was found, and false when the
     * client is unsupported or no map has been published yet. The GAID branch returns true even
     * when no ID could be found.
     */
    @Override
    public final boolean putIdInto(JSONObject json) throws JSONException {
        switch (this.mode) {
            case 0: {
                boolean z = false;
                if (!this.config.isOaidEnabled()) {
                    return true;
                }
                long start = SystemClock.elapsedRealtime();
                OaidClient client = (OaidClient) OaidHolder.INSTANCE.get(this.context);
                ReentrantLock lock = client.lock;
                HashMap map;
                // An unsupported client skips loading entirely, which leads to a false result.
                if (!client.supported) {
                    map = null;
                } else {
                    client.startLoad();
                    LoggerImpl.global().debug(1, "Oaid#getOaid timeoutMills=100", new Object[0]);
                    // Wait briefly for a running load to publish its result
                    if (OaidClient.apiMap == null) {
                        long lockStart = SystemClock.elapsedRealtime();
                        boolean locked = false;
                        try {
                            // Getting the lock only shows that a loader holding it has let it go,
                            // so the lock is released at once. If 100 ms pass first, the method
                            // goes on and may read a map that is still null.
                            locked = lock.tryLock(100L, TimeUnit.MILLISECONDS);
                            long took = SystemClock.elapsedRealtime() - lockStart;
                            LoggerImpl.global()
                                    .debug(1, "Oaid#getOaid locked=" + locked + ", took " + took + " ms",
                                            new Object[0]);
                        } catch (Throwable e) {
                            LoggerImpl.global().error(1, "Get oaid failed", e, new Object[0]);
                        } finally {
                            if (locked) {
                                lock.unlock();
                            }
                        }
                    }
                    LoggerImpl.global().debug(1, "Oaid#getOaid return apiMap={}", new Object[]{OaidClient.apiMap});
                    // The map is read from a static field, so every provider instance sees the
                    // last published OAID result.
                    map = OaidClient.apiMap;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime() - start;
                LoggerImpl.global()
                        .debug(1, androidx.fragment.app.v0_2.j(elapsedRealtime, "getOaid takes ", " ms"), new Object[0]);
                if (map != null) {
                    // The map is nested as its own object under the oaid key rather than merged
                    // into json.
                    json.put("oaid", new JSONObject(map));
                    z = true;
                }
                return z;
            }
            default: {
                AppConfig appConfig = this.config;
                if (appConfig.initConfig.isGaidEnabled()) {
                    String googleAid = appConfig.initConfig.getGoogleAid();
                    // A non-empty configured ID wins and no lookup is made; only an empty one
                    // triggers the fetch.
                    if (TextUtils.isEmpty(googleAid)) {
                        try {
                            googleAid = GaidFetcher.getGaid(this.context, appConfig);
                        } catch (ExecutionException | InterruptedException e) {
                            // ignored, the configured value is kept
                        } catch (TimeoutException e2) {
                            // Only timeouts are logged. On the other failures googleAid keeps the
                            // empty configured value, which is still passed to putString.
                            LoggerImpl.global().error("Query Gaid Timeout", e2, new Object[0]);
                        } catch (Exception e3) {
                            // ignored, the configured value is kept
                        }
                    }
                    JsonHelper.putString(json, "google_aid", googleAid);
                }
                return true;
            }
        }
    }
}
