/*
 * Reports the advertising ID, along with the stored distinct_id and sensors_channel values, to the
 * server through reportAppId. If either stored value is blank the work returns Retry so it runs
 * again later; otherwise the outcome of the request decides between Failure and Success.
 */
package group.deny.common

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2
import androidx.work.ListenableWorker.Result.Retry as p_2
import androidx.work.ListenableWorker.Result.Success as q_2

import me.ApiService

import app.data.AppDataProvider

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.core.ErrorResolver
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2

import kotlinx.coroutines.coroutineScope

import lambdas.CallbackAdapter

class BindAppIdWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    var advertisingId = "";

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        val userStore = AppDataProvider.createChapterRepository().userStore;
        // Both keys default to an empty string, so a missing preference counts as blank and leads
        // to the retry branch.
        val deviceId = userStore.preferences.getString("distinct_id", "");
        val sensorsChannel = userStore.preferences.getString("sensors_channel", "");
        if (!deviceId.isBlank() && !sensorsChannel.isBlank()) {
            try {
                advertisingId =
                    AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
                // An ID made only of zeros and hyphens, such as
                // "00000000-0000-0000-0000-000000000000", matches the pattern and is cleared, so
                // the server receives an empty string instead.
                if (advertisingId.isNotEmpty() && "^[0\\-]+$".toRegex().matches(advertisingId)) {
                    advertisingId = ""
                }
            } catch (e: Exception) {
                // Advertising ID unavailable; keep the current value.
            }
            val response = (userStore.remoteSource.service as ApiService)
                .reportAppId(advertisingId, "", deviceId, sensorsChannel)
            val handled = ErrorResolver.resolve(response)
            // A non-null result from blockingGet() returns o_2; a null result returns q_2.
            if (handled.ignoreElement().blockingGet() != null) {
                return@coroutineScope o_2()
            }
            return@coroutineScope q_2()
        } else {
            return@coroutineScope p_2()
        }
    }
}
