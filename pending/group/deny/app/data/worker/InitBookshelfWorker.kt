package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.o_2
import app.common.AuthApi
import app.data.AppDataProvider
import com.elritix.data.BookListHandler
import com.elritix.data.CoreStoreHolder2
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2
import kotlinx.coroutines.coroutineScope

class InitBookshelfWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    /**
     * Runs the whole request chain synchronously inside doWork. Any error ends in o_2() instead of
     * success.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val store = AppDataProvider.store
        // The same holder instance is shared by both BookListHandler steps below.
        val holder = CoreStoreHolder2(store, 1)
        val userId = store.local.userId()
        // Fetches recommendations tagged "init_bookshelf" for the locally stored user id.
        val recommend = (store.remote.api as AuthApi).getRecommendBooks("init_bookshelf", userId, null)
        val filtered = io.reactivex.internal.operators.maybe.c_2(recommend, LambdaAdapter(15, MappingFunction2(15)))
        val mapped = io.reactivex.internal.operators.maybe.h_2(filtered, LambdaAdapter(16, MappingFunction2(16)), 0)
        val handled = io.reactivex.internal.operators.maybe.e(mapped, LambdaAdapter(17, BookListHandler(holder, 0)))
        val single = io.reactivex.internal.operators.single.c_2(handled, LambdaAdapter(18, BookListHandler(holder, 1)), 1)
        val completable = io.reactivex.internal.operators.completable.c_2(single, 2)
        // blockingGet returns the error, or null on completion
        return@coroutineScope if (completable.blockingGet() != null) o_2() else Result.success()
    }
}
