/*
 * Reports the books shown to the current user by sending every input-data value as a book id,
 * together with the local user id, in one reportPersonalizedBookShow request. Request errors are
 * passed to a fallback Completable. The worker blocks until that chain ends and returns failure
 * only if it still ends in error.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2
import me.ApiService as AuthApi
import app.data.AppDataProvider
import com.elritix.data.MappingFunction
import com.elritix.data.network.request.PersonalizedBookExposeModel
import app.core.ErrorResolver
import app.login.DelegatingHandler
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.TimeUnit

class PersonalizedBookExposeWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val dataMap = LinkedHashMap<String, String>()
        inputData.keyValueMap.map { entry ->
            dataMap[entry.key] = entry.value as String
            entry
        }
        val store = AppDataProvider.store
        TimeUnit.MINUTES.toMillis(5L)
        TimeUnit.SECONDS.toMillis(0L)
        // Only the values are sent and the keys are dropped; the order follows the input map's
        // iteration order.
        val bookIds = dataMap.values.toList()
        val userId = store.local.userId()
        val model = PersonalizedBookExposeModel(userId, bookIds)
        val request = (store.remote.api as AuthApi).reportPersonalizedBookShow(model)
        ErrorResolver.transformer
        val completable = request.onErrorResumeNext { MappingFunction(9).invoke(it) as io.reactivex.Completable }
        return@coroutineScope if (completable.blockingGet() != null) o_2() else Result.success()
    }
}
