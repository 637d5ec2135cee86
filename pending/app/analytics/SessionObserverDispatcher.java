/*
 * Broadcasts each session start, terminate and batch-event callback to every observer in a shared
 * set, in the set's insertion order.
 */
package app.analytics;

import com.bytedance.applog.ISessionObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class SessionObserverDispatcher implements ISessionObserver
{
    /**
     * A raw set that callers fill. Each loop iterates a snapshot, so observers added or removed
     * during a dispatch affect only later dispatches.
     */
    public final CopyOnWriteArraySet observers;

    public SessionObserverDispatcher() {
        this.observers = new CopyOnWriteArraySet();
    }

    public final void onSessionStart(final long id, final String sessionId) {
        for (final ISessionObserver sessionObserver : (CopyOnWriteArraySet<ISessionObserver>) this.observers) {
            // An exception from one observer propagates and skips the observers after it.
            sessionObserver.onSessionStart(id, sessionId);
        }
    }

    public final void onSessionTerminate(final long id, final String sessionId, final JSONObject jsonObject) {
        for (final ISessionObserver sessionObserver : (CopyOnWriteArraySet<ISessionObserver>) this.observers) {
            sessionObserver.onSessionTerminate(id, sessionId, jsonObject);
        }
    }

    public final void onSessionBatchEvent(final long id, final String sessionId, final JSONObject jsonObject) {
        for (final ISessionObserver sessionObserver : (CopyOnWriteArraySet<ISessionObserver>) this.observers) {
            sessionObserver.onSessionBatchEvent(id, sessionId, jsonObject);
        }
    }
}
