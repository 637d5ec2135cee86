package com.cylemex.app.ui.help

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens the app's screens from the help center.
 */
object ActivityHost {
    fun launchActivity(context: Context, activityClass: Class<out Activity>) {
        context.startActivity(Intent(context, activityClass))
    }
}
