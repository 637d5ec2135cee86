package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import me.ApiService
import app.login.DelegatingHandler
import com.elritix.data.DramaCollectTask
import com.elritix.data.MappingFunction
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import data.ReadRepository
import kotlinx.coroutines.coroutineScope
import app.model.CollectEntry
import app.model.PlayRecordList
import app.data.AppDataProvider
import schedulers.AppSchedulers

class BookHistoryPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // A non-positive balance ends the run as success, so WorkManager neither retries nor marks
        // the work failed.
        if (AppDataProvider.getBalance() <= 0) return@coroutineScope Result.success()

        val repository = AppDataProvider.createReadRepository()
        val records = ((repository.store as UserStore).remote.api as ApiService).getDramaRecords(53)
        val recordHandler = com.mbridge.msdk.advanced.manager.e.e(records, records, "it")
        // The Completable's blockingGet returns its error or null. An empty pull is filtered out
        // and completes without error, so it still succeeds; inserts run only after a successful
        // non-empty map.
        val error = io.reactivex.internal.operators.single.d(records, DelegatingHandler(recordHandler, 4), 1)
            .map(MappingFunction2(6, MappingFunction(9)))
            .filter { it.records.isNotEmpty() }
            .doAfterSuccess { insertRecords(repository, it) }
            .ignoreElement()
            .blockingGet()
        if (error != null) {
            Result.failure()
        } else {
            Result.success()
        }
    }

    // Stores every pulled record locally, each one on the background scheduler.
    private fun insertRecords(repository: ReadRepository, records: PlayRecordList) {
        // Each insert is subscribed on its own and not awaited, so its outcome never changes this
        // worker's result.
        records.records.forEach { binding ->
            val entry = CollectEntry(binding.episode, binding.progress, 53, binding.dramaId, binding.time)
            io.reactivex.internal.operators.completable.c_2(DramaCollectTask(repository, entry, 0), 1)
                .subscribeOn(AppSchedulers.background)
                .subscribe()
        }
    }
}
