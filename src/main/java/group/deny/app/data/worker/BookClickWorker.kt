/*
 * Reports a book click to the server in the background. It copies the work input into a string map
 * and adds a timestamp plus an auth token, hashed from the device identity id and that same time.
 * It then sends the map through the library repository's remote API. The timestamp is captured
 * once and used both in the hash and in the request, so the two always match.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result.Failure as o_2
import androidx.work.ListenableWorker.Result.Success as q_2
import androidx.work.ListenableWorker.Result as r_2
import app.common.LoadState
import app.data.AppDataProvider
import me.ApiService
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BookClickWorker(
    context: Context,
    param: WorkerParameters
) : CoroutineWorker(context, param) {

    /**
     * doWork overwrites this with milliseconds before it is sent, so this seconds value never
     * reaches the request.
     */
    private var timestamp = System.currentTimeMillis() / 1000

    private var authToken = ""

    override suspend fun doWork(): r_2 = coroutineScope {
        // Every input value must be a String: any other type makes the cast throw, and the work
        // ends with that exception.
        val map = mutableMapOf<String, String>().apply {
            inputData.keyValueMap.map {
                put(it.key, it.value as String)
                it
            }
        }
        val repository = AppDataProvider.createLibraryRepository()
        withContext(Dispatchers.IO) {
            // Signs the request with the device id and the current time.
            try {
                val sid = AppUtils.getIdentityId(applicationContext)
                // One reading feeds both the hash and the timestamp field. For id abc and time
                // 5000, the hashed text is abc, then the fixed text, then 5000.
                timestamp = System.currentTimeMillis()
                val code = "${sid}wghxlb2p${timestamp}"
                authToken = LoadState.hash(code)
            } catch (e: Exception) {
                val sid = AppUtils.getIdentityId(applicationContext)
                timestamp = System.currentTimeMillis()
                val code = "${sid}wghxlb2p${timestamp}"
                authToken = LoadState.hash(code)
            }
        }
        // These keys are put after the input copy, so they replace any input entries with the same
        // names.
        map.apply {
            put("timestamp", timestamp.toString())
            put("auth_token", authToken)
        }
        map.toString()
        // blockingGet waits on the current thread for the reply. A non-null reply yields Failure,
        // and a null reply yields Success.
        return@coroutineScope if ((repository.store.remote.api as ApiService)
                .reportBookClick(map).blockingGet() != null
        ) o_2()
        else q_2()
    }
}
