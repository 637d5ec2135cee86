package app.work;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import group.deny.app.data.worker.AdCovertWorker;
import group.deny.app.data.worker.DeleteDramaPushWorker;
import group.deny.app.data.worker.PushRegisterWorker;
import group.deny.app.data.worker.UuidLoginWorker;
import group.deny.common.BindAppIdWorker;

/**
 * The app's background-work helper: the WorkManager (b) and the requests of its workers. Each
 * request needs a network connection.
 */
public final class WorkRequests {
    private static final String WORKER_PACKAGE = "group.deny.app.data.worker.";

    /** The app's WorkManager; AppDataProvider.init sets it. */
    public static WorkManager b;

    private WorkRequests() {
    }

    public static void init(Context context) {
        b = WorkManager.getInstance(context);
    }

    private static Constraints connected() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    private static OneTimeWorkRequest request(Class<? extends ListenableWorker> worker, Data data) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker).setConstraints(connected());
        if (data != null) {
            builder.setInputData(data);
        }
        return builder.build();
    }

    /** A request for the worker of that name in the app's worker package, with its input data. */
    @SuppressWarnings("unchecked")
    public static OneTimeWorkRequest g(String name, Data data) {
        try {
            return request((Class<? extends ListenableWorker>) Class.forName(WORKER_PACKAGE + name), data);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No worker named " + name, e);
        }
    }

    /** Enqueues the guest (UUID) login unless it is queued already, and returns its work id. */
    public static UUID k() {
        OneTimeWorkRequest request = request(UuidLoginWorker.class, null);
        b.enqueueUniqueWork("UuidLoginWorker", ExistingWorkPolicy.KEEP, request);
        try {
            for (WorkInfo info : b.getWorkInfosForUniqueWork("UuidLoginWorker").get()) {
                if (!info.getState().isFinished()) {
                    return info.getId();
                }
            }
        } catch (ExecutionException e) {
            // Fall back to the new request's id.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return request.getId();
    }

    /** Reports the app id with the stored channel. */
    public static void b() {
        b.enqueueUniqueWork("BindAppIdWorker", ExistingWorkPolicy.REPLACE, request(BindAppIdWorker.class, null));
    }

    /** Deletes the watch records of these dramas on the server. */
    public static void h(List<Long> ids) {
        if (ids.isEmpty()) {
            return;
        }
        Data.Builder data = new Data.Builder();
        for (int i = 0; i < ids.size(); i++) {
            data.putLong(String.valueOf(i), ids.get(i));
        }
        b.enqueue(request(DeleteDramaPushWorker.class, data.build()));
    }

    /** Sends the stored push token for the signed-in user. */
    public static void m() {
        b.enqueueUniqueWork("PushRegisterWorker", ExistingWorkPolicy.REPLACE, request(PushRegisterWorker.class, null));
    }

    /** Reports an ad conversion with these values ("isEmptyReport" a Boolean, the rest Strings). */
    @SuppressWarnings("unchecked")
    public static void n(Map<String, ?> values) {
        Data data = new Data.Builder().putAll((Map<String, Object>) values).build();
        b.enqueue(request(AdCovertWorker.class, data));
    }
}
