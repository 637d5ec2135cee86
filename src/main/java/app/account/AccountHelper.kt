package app.account

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Account events of the app.
 */
object AccountHelper {
    /** Tells the open screens that a user signed in (web pages reload for the new user). */
    fun onLoginSuccess(context: Context) {
        LocalBroadcastManager.getInstance(context.applicationContext)
            .sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
    }
}
