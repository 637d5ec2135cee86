package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.o_2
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
        // The source is subscribed on the io scheduler, while blockingGet below holds this
        // coroutine's thread until it finishes.
        val flowable = Flowable.create(
            androidx.credentials.playservices.c_2(null, 3, holder, null),
            BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.io())
        val mapped = io.reactivex.internal.operators.flowable.d0_2(flowable, LambdaAdapter(12, MappingFunction2(17)), 4)
        // Only clean completion gives success. Any error from the chain yields o_2().
        val throwable = io.reactivex.internal.operators.completable.c_2(mapped, 4).blockingGet()
        return@coroutineScope if (throwable != null) o_2() else Result.success()
    }
}
