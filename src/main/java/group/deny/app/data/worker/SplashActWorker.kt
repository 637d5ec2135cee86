/*
 * A background job that fetches the popup act list and, on success, either preloads the first
 * entry's image through Glide with a SplashImageListener or, for an empty list, removes the cached
 * splash entry for the current language and user. Only the fetch decides the result: an error from
 * blockingGet() gives retry, otherwise success. The preload runs asynchronously, so the worker can
 * finish before the image is loaded.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.elritix.data.ActDataRepository
import app.model.ActOperationList
import com.elritix.domain.model.ActOperation
import app.data.AppDataProvider
import kotlinx.coroutines.coroutineScope
import q4.KeyValueStore

class SplashActWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result = coroutineScope {
        val bookRepository = AppDataProvider.createBookRepository()
        val actRepository = ActDataRepository(AppDataProvider.store)
        // blockingGet() returns the error, or null on success
        val disposable = bookRepository.getPopupAct().doOnSuccess {
            handleActOperations(actRepository, it)
        }.ignoreElement().blockingGet()
        if (disposable != null) {
            return@coroutineScope Result.retry()
        } else {
            return@coroutineScope Result.success()
        }
    }

    private fun handleActOperations(actRepository: ActDataRepository, data: ActOperationList) {
        if (data.list.isNotEmpty()) {
            // 预加载闪屏页图片
            Glide.with(applicationContext).load((data.list[0] as ActOperation).image)
                .listener(SplashImageListener(actRepository, data)).preload()
        } else {
            val store = actRepository.store
            val user = store.cache.language
            val id = store.getUserId()
            // The key is the language, ":act_splash:" and the user id joined. It is read from
            // store.cache but removed through KeyValueStore.get(), and only when the stored value
            // is non-blank.
            if (store.cache.getString(
                    user + ":act_splash:" + id,
                    ""
                ).isNotBlank()
            ) {
                KeyValueStore.get().remove(user + ":act_splash:" + id)
            }
        }
    }
}
