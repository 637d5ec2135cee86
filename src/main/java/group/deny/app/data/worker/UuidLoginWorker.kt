/*
 * Runs at app start as a background job that picks a device identity and builds a time-stamped
 * auth token from it. When the stored balance is not positive, it auto-registers the user before
 * succeeding. The identity and token are computed on the IO dispatcher and kept in fields that the
 * later registration step reads. A failed registration ends the work with a failure result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.elritix.data.UserRepository
import app.common.LoadState
import app.core.ErrorResolver
import app.data.AppDataProvider
import email.drawEmailTag
import group.deny.app.analytics.Analytics
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.util.AppUtils

/**
 * 启动App 自动注册并登录操作
 */
class UuidLoginWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {


    private val appContext: Context = context

    /**
     * Starts in seconds but is replaced by a millisecond value before the token is built.
     */
    private var requestTime: Long = System.currentTimeMillis()/1000
    private var authToken: String = ""

    private lateinit var workManager: WorkManager

    override suspend fun doWork(): Result = coroutineScope {
        if(AppDataProvider.hasBalance()) {
            o_2()
        }

        val repository: UserRepository = AppDataProvider.createUserRepository()

            withContext(Dispatchers.IO) {
                try {
                    // A missing advertising id becomes an empty string, which sends control to the
                    // stored identity below.
                    var advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id.orEmpty()
                    // Ids made only of zeros, underscores or hyphens are treated as unusable
                    // placeholders.
                    val pattern = Pattern.compile("^[0_\\-]+$")
                    val matcher = pattern.matcher(advertisingId)
                    val isNullOrEmpty = advertisingId.isEmpty()
                    val isAllZeros = matcher.matches()

                    if (!isNullOrEmpty && !isAllZeros) {
                        AppUtils.saveIdentity(advertisingId)
                        AppDataProvider.store.setDeviceId(advertisingId)
                    } else {
                        advertisingId = AppUtils.getIdentityId(applicationContext)
                    }

                    val sAuthWord = "wg" + "hxlb" + "2p"
                    requestTime = System.currentTimeMillis()
                    authToken = LoadState.encode(advertisingId + sAuthWord + requestTime)

                } catch (e: Exception) {
                    val advertisingId = AppUtils.getIdentityId(applicationContext)
                    val sAuthWord = "wg" + "hxlb" + "2p"
                    requestTime = System.currentTimeMillis()
                    authToken = LoadState.encode(advertisingId + sAuthWord + requestTime)
                }
            }

        if(AppDataProvider.getBalance()<=0) {
            val autoLoginSign = ErrorResolver.resolve(repository.autoRegister("", requestTime, authToken))
                .doOnSuccess {
                    Analytics.setUserId(it.user.id, appContext)
                }.ignoreElement()
            // blockingGet blocks this thread and returns null on success or the error otherwise,
            // so null means registration worked.
            val result = autoLoginSign.blockingGet()
            when (result) {
                null -> repository.saveAutoRegisterTime(System.currentTimeMillis())
                else -> return@coroutineScope o_2()
            }
            // Reached only after a successful registration.
            drawEmailTag(applicationContext)
        }

        Result.success()
    }

}
