/*
 * Builds, on demand, the JSON payload describing one HTTP request for an EventBus consumer. The
 * payload holds the app ID, request ID, URL, body data, request headers, method code and time, and
 * the headers are read from the connection only when fetch runs.
 */
package app.analytics;

import android.text.TextUtils;

import com.bytedance.applog.log.EventBus;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NetworkLogFetcher implements EventBus.DataFetcher {
    public final EventValidator monitor;

    public final HttpURLConnection connection;

    public final String nid;

    public final String url;

    public final JSONObject data;

    public final byte method;

    public final long time;

    public NetworkLogFetcher(EventValidator networkMonitor, HttpURLConnection connection, String nid, String url, JSONObject data, byte method, long time) {
        this.monitor = networkMonitor;
        this.connection = connection;
        this.nid = nid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.time = time;
    }

    @Override // com.bytedance.applog.log.EventBus.DataFetcher
    public final Object fetch() {
        JSONObject result = new JSONObject();
        JSONObject headers = new JSONObject();
        // getRequestProperties throws IllegalStateException once the connection is open. That and
        // any other failure are swallowed, and whatever fields were already put are returned.
        try {
            Map<String, List<String>> requestProperties = this.connection.getRequestProperties();
            // Each header's values are joined with commas, so a header set twice to a and b
            // becomes "a,b".
            if (!requestProperties.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
                    headers.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            }
            result.put("appId", this.monitor.appLog.appId);
            result.put("nid", this.nid);
            result.put("url", this.url);
            result.put("data", this.data);
            result.put("header", headers);
            result.put("method", this.method);
            result.put("time", this.time);
        } catch (Throwable e) {
        }
        return result;
    }
}
