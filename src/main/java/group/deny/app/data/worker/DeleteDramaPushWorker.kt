/*
 * Deletes the drama records whose ids arrive as the worker's input data, skipping all work when
 * the balance is not positive; the delete call is blocked on, and any error from it makes the
 * worker fail.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.data.AppDataProvider
import app.model.DeleteRecordData
import kotlinx.coroutines.coroutineScope

/**
 * Deletes the drama records passed in the input data
 */
class DeleteDramaPushWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork() = coroutineScope {
        if (AppDataProvider.getBalance() <= 0) return@coroutineScope Result.success()
        // Every input value is cast to Long, so a value of another type throws; the keys are
        // ignored.
        val ids =
            inputData.keyValueMap.values.map { it as Long }
                .toList()
        val error = AppDataProvider.createReadRepository()
            .deleteDramaData(DeleteRecordData(ids)).blockingGet()
        if (error != null) Result.failure() else Result.success()
    }
}
