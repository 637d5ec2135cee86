/*
 * Reports an ad conversion as a WorkManager job. The input data becomes a string map, the app's
 * first install time in seconds is added, and the map goes to reportAdConvert unless the cached
 * flag says not to send it. The job fails when the request's Completable ends in error and
 * succeeds otherwise, including when nothing is sent.
 */
package group.deny.app.data.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2

import com.cylemex.app.ui.feedback.submit.SubmitTask
import com.elritix.data.CoreStoreWrapper

import io.reactivex.Completable

import kotlinx.coroutines.coroutineScope

import app.data.AppDataProvider

import me.ApiService

class AdCovertWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // LinkedHashMap keeps the input keys in their original order for the request.
        val inputAdMap: MutableMap<String, String> = LinkedHashMap()
        var isEmptyReport = false
        // Every entry except isEmptyReport is cast to String, so a non-string input value throws
        // ClassCastException.
        inputData.keyValueMap.entries.map {
            if ("isEmptyReport" == it.key) {
                val v = it.value
                isEmptyReport = v as Boolean
            } else {
                inputAdMap[it.key] = it.value as String
            }
        }
        // firstInstallTime is in milliseconds; dividing by 1000 gives whole seconds, e.g. 1234567
        // becomes "1234".
        inputAdMap["ndl_install_time"] =
            (applicationContext.packageManager.getPackageInfo(
                applicationContext.packageName,
                0
            ).firstInstallTime / 1000).toString()
        val dataSource = AppDataProvider.store
        val coreStoreWrapper = CoreStoreWrapper(dataSource, 0)
        // An empty report is always sent; otherwise it is sent only while report_ad_convert is
        // true (the default when absent), with SubmitTask run on completion.
        val run = if (isEmptyReport) {
            (dataSource.userApi.service as ApiService).reportAdConvert(inputAdMap)
        } else {
            if (dataSource.cache.getBoolean("report_ad_convert", true)) {
                (dataSource.userApi.service as ApiService).reportAdConvert(inputAdMap).doOnComplete(
                    SubmitTask(coreStoreWrapper, 3)
                )
            } else {
                Completable.complete()
            }
        }
        // a non-null result means the request failed
        val first = run.blockingGet()
        if (first != null) {
            return@coroutineScope o_2()
        }
        ListenableWorker.Result.success()
    }
}
