/*
 * Sends one collect or uncollect action for a drama to the server, using the work's input data.
 * The call's outcome becomes the work result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import me.ApiService
import com.elritix.data.UserStore
import com.elritix.data.network.request.CollectDramaOptModel
import kotlinx.coroutines.coroutineScope
import model.CollectOption
import app.data.AppDataProvider

class CollectDramaOptPushWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        // No request is sent while getBalance() is zero or less, and the work still reports
        // success.
        if (AppDataProvider.getBalance() <= 0) return@coroutineScope Result.success()

        // Missing "id" or "opt" keys default to 0.
        val dramaId = inputData.getLong("id", 0L)
        val optCode = inputData.getInt("opt", 0)
        val eps = inputData.getInt("eps", 0)
        val second = inputData.getInt("second", 0)
        val repository = AppDataProvider.createReadRepository()
        val option = CollectOption(dramaId, optCode)
        // If option.opt is 1 the action is "add". Any other value, such as the default 0, gives
        // "del".
        val model = CollectDramaOptModel(option.collectId, if (option.opt == 1) "add" else "del", 53)
        // blockingGet returns the call's Throwable, or null when it completes, and that decides
        // failure or success.
        val error = ((repository.store as UserStore).remote.api as ApiService).collectDrama(model).blockingGet()
        if (error != null) {
            Result.failure()
        } else {
            Result.success()
        }
    }
}
