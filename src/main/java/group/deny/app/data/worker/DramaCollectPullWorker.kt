/*
 * Pulls the user's drama collect records and replays each one through userCollectDrama, skipping
 * all work when the balance is not positive. Only the pull decides the worker's result, because
 * each per-record call is started on the IO scheduler and not awaited.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.data.AppDataProvider
import app.model.CollectEntry
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.coroutineScope

/**
 * 拉取用户本剧收藏
 */
class DramaCollectPullWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        if (AppDataProvider.getBalance() <= 0) return@coroutineScope Result.success()
        val dramaRepository = AppDataProvider.createReadRepository()
        val error =
            dramaRepository.getUserDramaCollectRecordList(53)
                .filter {
                    // An empty list turns the result into an empty Maybe, so ignoreElement
                    // completes with no error and the worker succeeds without writing anything.
                    it.list.isNotEmpty()
                }
                .doOnSuccess { data ->
                    for (record in data.list) {
                        val id = record.dramaId
                        // Each subscription runs on its own, so its errors and completion do not
                        // reach blockingGet or the returned Result.
                        dramaRepository
                            .userCollectDrama(
                                CollectEntry(
                                    record.dramaEps,
                                    record.dramaSecond,
                                    53,
                                    id,
                                    record.updateTime
                                )
                            )
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    }
                }
                .ignoreElement()
                .blockingGet()
        if (error != null) Result.failure() else Result.success()
    }
}
