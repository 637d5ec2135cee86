/*
 * Checks synchronously on WorkManager's background thread whether the H5 offline package cache is
 * ready, asking WorkManager to retry when the check is false or throws.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import offline.OfflinePackageCheck

/**
 * 检查H5是否已离线包缓存
 */
class H5OfflineCheckWorker(
        context: Context,
        workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // runAttemptCount starts at 0, so the check runs on counts 0 to 3, and the fifth run, at
        // count 4, fails.
        if (runAttemptCount > 3) {
            return Result.failure()
        }
        return try {
            val configManager = OfflinePackageCheck(2)
            val result = configManager.check()
            if (result) Result.success() else Result.retry()
        } catch (e: Throwable) {
            // Any Throwable, including Errors, leads to a retry rather than a failure.
            Result.retry()
        }
    }
}
