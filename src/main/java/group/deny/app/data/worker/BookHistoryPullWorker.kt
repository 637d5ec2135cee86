/*
 * Pulls the remote read list and saves each record into the local read repository. doWork fetches
 * the list through the ApiService behind the repository's UserStore, maps the reply with
 * MappingFunction2 and passes non-empty lists to insertRecords. The inserts there are started but
 * not awaited, so the result reflects only the fetch chain.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import me.ApiService
import app.core.ErrorResolver
import com.elritix.data.DramaCollectTask
import com.elritix.data.MappingFunction
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import data.ReadRepository
import kotlinx.coroutines.coroutineScope
import app.model.CollectEntry
import app.model.PlayRecordList
import app.data.AppDataProvider
import io.reactivex.schedulers.Schedulers

class BookHistoryPullWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // A getBalance() of zero or less ends the work as success without any network call.
        if (AppDataProvider.getBalance() <= 0) return@coroutineScope Result.success()

        val repository = AppDataProvider.createReadRepository()
        val records = ((repository.store as UserStore).remote.api as ApiService).getDramaReadList(53)
        // ignoreElement().blockingGet() blocks until the chain ends and yields its Throwable, or
        // null when it completes. An empty list is filtered out, skips insertRecords and still
        // counts as success.
        val error = ErrorResolver.resolve(records)
            .map { MappingFunction2(9).invoke(it) as PlayRecordList }
            .filter { it.list.isNotEmpty() }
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
        records.list.forEach { record ->
            val binding = record as CollectEntry
            // Each stored entry is rebuilt from the mapped record's fields, with 53 in its third
            // slot.
            val entry = CollectEntry(binding.episode, binding.progress, 53, binding.dramaId, binding.watchTime)
            io.reactivex.Completable.fromAction(DramaCollectTask(repository, entry, 0))
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }
}
