/*
 * Uploads the saved push token for a logged-in user. It reads the local user row through the user
 * store and sends the token to the remote API only if that row maps to a user. It then blocks
 * until the call ends.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kv.KeyValueStore
import kotlinx.coroutines.coroutineScope
import mapper.EntityMapper
import app.data.AppDataProvider

class PushRegisterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val store = AppDataProvider.createUserRepository().store as com.elritix.data.UserStore
        val localUser = store.local.databaseSource.database.userDao().getLocalUser()
        if (localUser.let { it?.let { it1 -> EntityMapper.toUser(it1) } } != null) {
            // 已经登录
            val token = KeyValueStore.getInstance().prefs.getString("fcm_token", "") ?: ""
            val completable = store.remote.api.uploadFirebasePushId(token).ignoreElement()
            // blockingGet returns the error, or null on completion, so an upload error becomes a
            // failure result.
            completable.blockingGet()?.let {
                return@coroutineScope Result.failure()
            }
        }
        Result.success()
    }
}
