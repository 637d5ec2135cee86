/*
 * Runs heartbeat work as HeartbeatPayloadTask jobs on the given executor. getHeartbeatsPayload
 * submits kind 0, which returns the encoded payload, and clearOldHeartbeats submits kind 1, which
 * stores a new heartbeat. Both tasks lock this controller and reach HeartbeatStorage through the
 * storage object built from the context and the str argument.
 */
package heartbeat;

import android.content.Context;

import androidx.core.os.k_2;

import app.analytics.WebNavigator;

import provider.DependencyProvider;

import tasks.PendingTask;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController implements HeartbeatInfo, HeartbeatRecorder {
    public final Context context;
    public final Set agents;
    public final DependencyProvider provider;
    public final com.google.firebase.d storage;
    public final Executor executor;

    public HeartbeatController(Context context, String str, Set set, DependencyProvider provider, Executor executor) {
        com.google.firebase.d storage = new com.google.firebase.d(context, str);
        this.storage = storage;
        this.agents = set;
        this.executor = executor;
        this.provider = provider;
        this.context = context;
    }

    public final PendingTask getHeartbeatsPayload() {
        // When k_2.d(context) is false, storage is not touched and the empty string goes to
        // WebNavigator.completed instead.
        if (!k_2.d(this.context)) {
            return WebNavigator.completed("");
        }
        return WebNavigator.submit(new HeartbeatPayloadTask(this, 0), this.executor);
    }

    public final void clearOldHeartbeats() {
        // With no agents, or when k_2.d(context) is false, no heartbeat is stored; whatever
        // WebNavigator returns in any branch is discarded.
        if (this.agents.size() <= 0) {
            WebNavigator.completed(null);
        } else if (!k_2.d(this.context)) {
            WebNavigator.completed(null);
        } else {
            WebNavigator.submit(new HeartbeatPayloadTask(this, 1), this.executor);
        }
    }
}
