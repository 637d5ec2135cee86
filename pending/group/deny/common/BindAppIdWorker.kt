package group.deny.common

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.o_2
import androidx.work.p_2
import androidx.work.q_2

import me.ApiService

import app.data.AppDataProvider

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.mbridge.msdk.advanced.manager.e
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2

import kotlinx.coroutines.coroutineScope

import lambdas.CallbackAdapter

class BindAppIdWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    var advertisingId = "";

    /**
     * The report is sent only when both distinct_id and sensors_channel are non-blank; otherwise
     * the worker returns p_2 without a network call.
     */
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        val userStore = AppDataProvider.createChapterRepository().userStore;
        val deviceId = userStore.preferences.getString("distinct_id", "");
        val sensorsChannel = userStore.preferences.getString("sensors_channel", "");
        if (!deviceId.isBlank() && !sensorsChannel.isBlank()) {
            try {
                advertisingId =
                    AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
                // An ID made only of zeros and hyphens, such as
                // 00000000-0000-0000-0000-000000000000, is sent as an empty string.
                if (advertisingId.isNotEmpty() && "^[0\\-]+$".toRegex().matches(advertisingId)) {
                    advertisingId = ""
                }
            } catch (e: Exception) {
                // Advertising ID unavailable; keep the current value.
            }
            // If the lookup threw, the report still goes out, using whatever advertisingId already
            // held, which starts as "".
            val response = (userStore.remoteSource.service as ApiService)
                .reportAppId(advertisingId, "", deviceId, sensorsChannel)
            val responseHandler = e.e(response, response, "it")
            val handled = io.reactivex.internal.operators.single.d(
                response,
                CallbackAdapter(responseHandler, 4),
                1
            )
            val mapped = io.reactivex.internal.operators.single.d(
                handled,
                MappingFunction2(25, LambdaAdapter(20)),
                2
            )
            // A non-null result from a() returns o_2; a null result returns q_2.
            if (io.reactivex.internal.operators.completable.c_2(mapped, 2).a() != null) {
                return@coroutineScope o_2()
            }
            return@coroutineScope q_2()
        } else {
            return@coroutineScope p_2()
        }
    }
}
