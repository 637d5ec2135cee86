/*
 * A WorkManager job that reports one history entry built from its input data, and does nothing
 * when AppDataProvider.balance() is zero or less. The result is retry when the report call's
 * blockingGet() gives a non-null value, and success otherwise, including the skipped case.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.ActOperationRequest
import app.model.CollectEntry
import app.data.AppDataProvider
import kotlinx.coroutines.coroutineScope

class ReportDramaHistoryWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        if (AppDataProvider.balance() <= 0) {
            return@coroutineScope Result.success()
        }
        // A value stored under "id" as anything but a Long, such as an Int, fails the safe cast
        // and falls back to 0L.
        val id = inputData.keyValueMap["id"] as? Long ?: 0L
        val second = inputData.getInt("eps", 0)
        val play = inputData.getInt("second", 0)
        // 处理episodes数据
        val request = ActOperationRequest(
            listOf(
                CollectEntry(second, play, 53, id,System.currentTimeMillis())
            )
        )
        return@coroutineScope if (AppDataProvider.createReadRepository().reportDramaRecords(request)
                .blockingGet() != null
        ) {
            Result.retry()
        } else {
            Result.success()
        }

    }
}
