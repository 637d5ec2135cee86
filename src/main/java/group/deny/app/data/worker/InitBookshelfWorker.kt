/*
 * Runs as a WorkManager coroutine job that fetches the "init_bookshelf" recommendation page for
 * the locally stored user. It filters and maps that page, then passes the list to one
 * BookListHandler and the outcome to a second. It blocks on the whole chain and turns any error
 * into a failure result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2
import me.ApiService as AuthApi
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
    override suspend fun doWork(): Result = coroutineScope {
        val store = AppDataProvider.store
        // One holder is shared by both BookListHandler steps below, so both work against the same
        // store.
        val holder = CoreStoreHolder2(store, 1)
        val userId = store.local.userId()
        val recommend = (store.remote.api as AuthApi).getRecommendPage("init_bookshelf", userId, null)
        val filtered = recommend.filter { MappingFunction2(15).invoke(it) as Boolean }
        val mapped = filtered.map { MappingFunction2(16).invoke(it) as List<*> }
        val handled = mapped.flatMapSingle { BookListHandler(holder, 0).invoke(it) as io.reactivex.Single<*> }
        val single = handled.doOnSuccess { BookListHandler(holder, 1).invoke(it) }
        // Dropping the value leaves only completion or error, which is all the result check needs.
        val completable = single.ignoreElement()
        // blockingGet returns the error, or null on completion
        return@coroutineScope if (completable.blockingGet() != null) o_2() else Result.success()
    }
}
