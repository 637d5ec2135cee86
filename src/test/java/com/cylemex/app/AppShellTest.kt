/*
 * Checks what the shared activity base does on every screen: the app's own locale against the
 * device's, the font scale unless the settings pin it, portrait orientation, bar colours, a toast
 * when the device clock is far from the server's, and the retention time and daily event kept by
 * Analytics. Each test resets the shared API server, opens the main screen through AppHost and
 * reads the screen's configuration, window or the logs and preferences those checks write.
 */
package com.cylemex.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.platform.app.InstrumentationRegistry
import app.data.AppDataProvider
import com.cylemex.app.ui.help.FeedBackActivity
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.novelyouth.app.R
import group.deny.app.analytics.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost

/** What every screen does: the app's language and font scale, the bars, the clock check, the retention time. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun emptyServer() = AppHost.api.reset()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /**
     * Keeps only the light-status-bar flag: non-zero means the bar draws dark icons, zero means
     * light ones.
     */
    private fun light(screen: android.app.Activity) =
        screen.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    @Test
    fun eachScreenTakesTheAppsLanguageAndFontScaleAndItsBarColours() {
        // Sets the device to French and a 1.5 font scale before any screen is made.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        RuntimeEnvironment.setFontScale(1.5f)
        val main = AppHost.openMain()
        // The app's locale is not the device's French, yet it is what the screen's configuration
        // carries.
        assertNotEquals("fr", AppDataProvider.locale.language)
        assertEquals(AppDataProvider.locale, main.resources.configuration.locales[0])
        assertEquals(1.5f, main.resources.configuration.fontScale)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertEquals(ContextCompat.getColor(main, R.color.color_home_bg), main.window.navigationBarColor)
        assertEquals(0, light(main))

        // The font size pinned in settings; the feedback screen draws dark icons on its light status bar.
        com.bumptech.glide.d.b.edit().putBoolean("settings_system_font", false).commit()
        val feedback = AppHost.start(Intent(app, FeedBackActivity::class.java))
        // With the flag false the scale is pinned at 1.0 despite the device's 1.5.
        assertEquals(1.0f, feedback.resources.configuration.fontScale)
        assertNotEquals(0, light(feedback))
    }

    @Test
    fun aClockMoreThanFiveMinutesOffTheServersIsToldWhenAScreenResumes() {
        val main = AppHost.openMain()
        val wrongTime = main.getString(R.string.error_wrong_system_time)
        assertFalse(ShadowToast.showedToast(wrongTime))

        // Each answer of the server sets the offset again: the screen resumes right after it is set.
        val sync = AppDataProvider.store.userApi.timeSync.timeInfo.value
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The offset is set again on each retry, since a server answer in between resets it; the
        // pause and resume run the check and the loop ends once the toast appears.
        AppHost.waitUntil {
            sync.serverTimeOffset = -400
            instrumentation.callActivityOnPause(main)
            instrumentation.callActivityOnResume(main)
            ShadowToast.showedToast(wrongTime)
        }
    }

    @Test
    fun theFirstScreenRecordsTheRetentionTimeAndAScreenOnALaterDayLogsTheDailyEvent() {
        // Debug logging with APP_EVENTS makes the Facebook SDK log each app event it creates, so
        // events can be counted from the log.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        fun dailyEvents() = ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
            .count { it.msg.startsWith("Created app event") && it.msg.contains("fb_mobile_tutorial_completion") }
        // The session's start is kept in memory: this run's app starts with none, as a new process does.
        Analytics.sessionStartTime = 0L
        AppHost.openMain()
        // The first screen writes the session start to the preference and keeps the two equal.
        val first = Analytics.mPref.getLong("user_retention_time", 0)
        assertTrue(first > 0)
        assertEquals(Analytics.sessionStartTime, first)
        assertEquals(0, dailyEvents())

        // Moves the session start back two days (172,800,000 ms), so the next screen falls on a
        // later day.
        Analytics.sessionStartTime = first - 2 * 86_400_000L
        AppHost.start(Intent(app, FeedBackActivity::class.java))
        // Starting another screen logs exactly one daily event and sets a new session start,
        // stored again in the preference.
        assertEquals(1, dailyEvents())
        assertTrue(Analytics.sessionStartTime >= first)
        assertEquals(Analytics.sessionStartTime, Analytics.mPref.getLong("user_retention_time", 0))
    }
}
