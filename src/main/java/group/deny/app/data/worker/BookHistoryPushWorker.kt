/*
 * Reports locally stored reading history to the server. doWork loads the history through
 * HistoryQuery, stamps every entry with the current time and sends all of them in one
 * ActOperationRequest through reportDramaRecords.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import history.HistoryQuery
import kotlinx.coroutines.coroutineScope
import app.model.ActOperationRequest
import app.model.CollectEntry
import app.data.AppDataProvider

class BookHistoryPushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        if (AppDataProvider.getBalance() <= 0) return@coroutineScope Result.success()

        // This is set only inside doAfterSuccess, so an empty history leaves it null and the work
        // succeeds.
        var error: Throwable? = null
        val repository = AppDataProvider.createReadRepository()
        HistoryQuery.loadHistory(repository)
            .filter { it.isNotEmpty() }
            .doAfterSuccess { updated ->
                // Every entry is reported with the current time.
                val entries = updated.map { entry ->
                    CollectEntry(entry.episode, entry.progress, 53, entry.dramaId, System.currentTimeMillis())
                }
                val req = ActOperationRequest(entries)
                // blockingGet on the report yields its Throwable, or null on completion, and that
                // picks failure or success below.
                error = repository.reportDramaRecords(req).blockingGet()
            }
            .blockingGet()
        if (error != null) {
            Result.failure()
        } else {
            Result.success()
        }
    }
}
