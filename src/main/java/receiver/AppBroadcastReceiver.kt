package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy

/**
 * App-wide local broadcasts. [kind] 4: a user signed in ("elritix.intent.action.USER_LOGIN"), so
 * the new user's watch history and collection are pulled from the server.
 */
class AppBroadcastReceiver(val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            4 -> {
                for (name in arrayOf("BookHistoryPullWorker", "DramaCollectPullWorker")) {
                    app.work.WorkRequests.b.beginUniqueWork(name, ExistingWorkPolicy.REPLACE, app.work.WorkRequests.g(name, null))
                        .enqueue()
                }
            }
        }
    }
}
