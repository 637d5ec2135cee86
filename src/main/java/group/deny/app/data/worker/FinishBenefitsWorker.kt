/*
 * Reports a finished benefits task through the book repository, blocking until the call completes
 * and failing the worker if it returned an error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.errorMessage
import app.data.AppDataProvider
import kotlinx.coroutines.coroutineScope

/**
 * 完成福利任务进行上报
 */
class FinishBenefitsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork() = coroutineScope {
        // Only a balance of exactly zero skips the report, so a negative balance still sends it.
        if (AppDataProvider.getBalance() == 0) return@coroutineScope Result.success()
        val error =
            AppDataProvider.createBookRepository()
                .finishBenefitsTask(17)
                .errorMessage()
                .ignoreElement()
                .blockingGet()
        if (error != null) Result.failure() else Result.success()
    }
}
