/*
 * Builds, on demand, a JSON summary of a session for an EventBus consumer, reading the session ID
 * when fetch runs rather than when the fetcher is built.
 */
package app.analytics;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

public final class SessionInfoFetcher implements EventBus.DataFetcher {
    public final SessionTracker session;

    public final AppLogInstance appLog;

    public final boolean isForeground;

    public final long launchTime;

    public SessionInfoFetcher(SessionTracker session, AppLogInstance appLog, boolean isForeground, long launchTime) {
        this.session = session;
        this.appLog = appLog;
        this.isForeground = isForeground;
        this.launchTime = launchTime;
    }

    @Override // com.bytedance.applog.log.EventBus.DataFetcher
    public final Object fetch() {
        JSONObject sessionJson = new JSONObject();
        try {
            sessionJson.put("appId", this.appLog.appId);
            sessionJson.put("sessionId", this.session.sessionId);
            // Stored inverted: a foreground session yields isBackground false.
            sessionJson.put("isBackground", !this.isForeground);
            // -1 marks "no launch time", so any other value, 0 included, reports newLaunch as
            // true.
            sessionJson.put("newLaunch", this.launchTime != -1);
        } catch (Throwable e) {
        }
        return sessionJson;
    }
}
