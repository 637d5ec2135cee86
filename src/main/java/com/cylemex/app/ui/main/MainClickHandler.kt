/*
 * Handles button taps for two kinds of owner, chosen by mode. Modes 0 and 1 treat target as the
 * NoticeTipsDialog that wired them, and any other mode treats it as a MainActivity. Each branch
 * acts first and reports the click to the analytics helper last.
 */
package com.cylemex.app.ui.main

import android.content.Intent
import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MainClickHandler(val target: Any, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // The left button only closes the dialog, and onDismiss then stores when the notice
            // may show again.
            0 -> {
                (target as NoticeTipsDialog).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                // The right button closes the dialog, then opens the system notification settings
                // for this app's package.
                val fragment = target as NoticeTipsDialog
                fragment.dismiss()
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra(
                        "android.provider.extra.APP_PACKAGE",
                        fragment.context?.packageName
                    )
                    intent.setFlags(268435456)
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", fragment.context?.packageName)
                    intent.putExtra("app_uid", fragment.context?.applicationInfo?.uid)
                }
                fragment.startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // If target is the wrong type for its mode, this cast throws ClassCastException.
                val mainActivity = target as MainActivity
                mainActivity.lifecycleObserver.dispose()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
