/*
 * Base activity that locks portrait orientation, tracks the analytics session start time and lets
 * a user-action exit dialog take over the back button. Back key presses go to onBackPressed.
 * onBackPressed first asks tryExitDialog and uses the default back handling only when no exit
 * dialog was shown.
 */
package com.cylemex.app

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import group.deny.app.analytics.Analytics

abstract class BaseActivity : BaseConfigActivity() {
    /**
     * Acts only when the current fragment is an ActionDialogDelegateFragment. With skipAppAction
     * set, the APP page is checked instead of the fragment's own page. An empty page name, a
     * missing cache or entry, or the reader page all give false.
     */
    fun tryExitDialog(skipAppAction: Boolean = false): Boolean {
        var doExit = false
        val currentFragment = currentFragment.value
        if (currentFragment is ActionDialogDelegateFragment) {
            val pageName = if (skipAppAction) {
                "APP"
            } else {
                currentFragment.pageName
            }
            val pageData = currentFragment.cyleMexApp.appGraph
            val pageItem = pageData?.pages?.get(pageName)

            if (pageName.isEmpty() || pageData == null || pageItem == null || pageName == "reader") {
                // page not found
            } else {
                doExit = currentFragment.tryShowDialog(pageName, pageItem, "exit")
            }
        }
        return doExit
    }

    /**
     * Resolved once, on first access, and kept by lazy.
     */
    val currentFragment = lazy { androidx.work.impl.o_2(this, 3).invoke() as Fragment? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentTime = System.currentTimeMillis()
        val startTime = Analytics.sessionStartTime
        // A zero start time means no session has started yet. Otherwise a new session begins only
        // when the check on startTime and currentTime fails, and that path also logs the event and
        // saves the time.
        if (startTime == 0L) {
            Analytics.sessionStartTime = currentTime
            Analytics.mPref.edit().putLong("user_retention_time", currentTime).apply()
        } else if (!androidx.databinding.g_2.m(startTime, currentTime)) {
            Analytics.sessionStartTime = currentTime
            Analytics.mFbLogger.logEvent(null, "fb_mobile_tutorial_completion")
            Analytics.mPref.edit().putLong("user_retention_time", currentTime).apply()
        }
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here, so it always reaches the exit-dialog check. Because the
            // method is final, subclasses cannot override this routing.
            this.onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /** The static form that back-press callbacks call; the mask marks which defaults apply. */
        @JvmStatic
        fun tryExitDialog(host: BaseActivity, skipAppAction: Boolean, mask: Int): Boolean =
            host.tryExitDialog(skipAppAction)
    }

    override fun onBackPressed() {
        if (!tryExitDialog()) {
            // The activity's normal back handling runs only when no exit dialog was shown.
            super.onBackPressed()
        }
    }
}
