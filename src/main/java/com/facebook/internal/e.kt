package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import app.data.AppDataProvider
import com.cylemex.app.ui.main.MainActivity

/**
 * The app's locale-change receiver (an app class under this name, not part of the Facebook SDK).
 * [kind] 6: the app language changed ("elritix.intent.action.CHANGE_LOCAL"); the main screen
 * re-applies its texts in the new locale without restarting.
 */
class e(val host: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            6 -> {
                val activity = host as MainActivity
                val config = Configuration(activity.resources.configuration)
                config.setLocale(AppDataProvider.locale)
                activity.onConfigurationChanged(config)
            }
        }
    }
}
