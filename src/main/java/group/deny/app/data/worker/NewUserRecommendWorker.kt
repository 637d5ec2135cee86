/*
 * Runs as a WorkManager job that builds a one-shot Flowable on the io scheduler. The Flowable
 * fetches the "new_user" recommendation page for the cached section id, emits it once and
 * completes. The page goes through a mapping step whose output is discarded, and the worker blocks
 * until the stream ends, returning failure on error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2
import app.data.AppDataProvider
import com.elritix.data.CoreStoreHolder2
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.coroutineScope

/**
 * 新用户推荐书籍 worker
 */
class NewUserRecommendWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val store = AppDataProvider.store
        val holder = CoreStoreHolder2(store, 1)
        val flowable = Flowable.create<Any>(
            { emitter ->
                val api = holder.coreStore.userApi.api
                // If this blocking request throws, Flowable.create catches it and signals onError,
                // so the worker returns failure instead of crashing.
                emitter.onNext(api.getRecommendPage("new_user", holder.coreStore.cache.getSectionId(), null).blockingGet())
                emitter.onComplete()
            },
            BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.io())
        val mapped = flowable.map { MappingFunction2(17).invoke(it) as Any }
        // ignoreElements keeps only the terminal signal; blockingGet yields the error, or null on
        // completion.
        val throwable = mapped.ignoreElements().blockingGet()
        return@coroutineScope if (throwable != null) o_2() else Result.success()
    }
}
