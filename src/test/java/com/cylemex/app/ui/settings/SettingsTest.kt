/*
 * Robolectric tests of the settings screen reached through the mine tab's settings shortcut. Each
 * test opens it with openSettings, clicks a row, then checks the intents started, the dialogs and
 * toasts shown, or the stored session. The api server is built once for the class and reset before
 * each test, and Glide is torn down too, so cache tests start from a fresh instance. Update checks
 * go through checkForUpdate, which returns the update dialog, or null when a toast answered
 * instead.
 */
package com.cylemex.app.ui.settings

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import app.data.AppDataProvider
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.settings.account.AccountSettingActivity
import com.cylemex.app.ui.web.ExternalWebActivity
import com.bumptech.glide.Glide
import com.novelyouth.app.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost
import ui.language.UpdateVersionDialog
import java.io.File

/** The settings screen, opened from the mine tab's shortcut. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val api = AppHost.api

    /** Glide is process-wide: it is built again on this test's cache folder, as in a new process. */
    @Before
    fun emptyServer() {
        api.reset()
        Glide.tearDown()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Built once for the class; each test's setup resets it rather than building it again.
            AppHost.freshApi()
        }
    }

    /** The settings screen as the mine tab's settings shortcut opens it. */
    private fun openSettings(): SettingsFragment {
        val main = AppHost.openMain() as MainActivity
        val host = main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        // Selecting the mine item switches tabs; the idle lets the MineFragment attach before it
        // is looked up.
        host.binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.idle()
        host.childFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.setting.performClick()
        // The settings shortcut starts SettingsActivity, whose single SettingsFragment is
        // returned.
        return page(AppHost.next()!!)
    }

    private fun page(activity: android.app.Activity): SettingsFragment =
        (activity as SettingsActivity).supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

    /**
     * Pops the next recorded start intent, so each call consumes one; it fails when no activity
     * was started.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    private fun shown(view: View) = view.visibility == View.VISIBLE

    /** The signed-in user's stored token, read as the session reads it. */
    private fun storedToken(): String? = Single.fromCallable {
        // Runs the query on the io scheduler and blocks for it. A missing user and an empty token
        // both become "" and then null, so the tests cannot tell them apart.
        AppDataProvider.store.database.database.userDao().queryLoggedInUser()?.token ?: ""
    }.subscribeOn(Schedulers.io()).blockingGet().ifEmpty { null }

    @Test
    fun theRowsOpenTheAccountAndLegalPagesAndTheFooterShowsTheVersion() {
        val settings = openSettings()
        val binding = settings.binding

        // Notifications are on by default here, so the turn-on row stays hidden.
        assertFalse(shown(binding.settingNotifyView))
        assertEquals("Version 2.1.0 (666d051344)", binding.settingsBottomtext.text.toString())
        assertTrue(shown(binding.accountSettings))
        // The account row shows for the signed-in user; its click opens the account settings page.
        binding.accountSettings.performClick()
        assertEquals(AccountSettingActivity::class.java.name, started().component!!.className)
        binding.aboutPrivacy.performClick()
        val privacy = started()
        assertEquals(ExternalWebActivity::class.java.name, privacy.component!!.className)
        // Each legal row opens the in-app web page, passing only the url extra that the checks
        // read.
        assertTrue(privacy.getStringExtra("url")!!.endsWith("/privacyAgreement.html"))
        binding.aboutTerms.performClick()
        assertTrue(started().getStringExtra("url")!!.endsWith("/termsService.html"))
    }

    @Test
    fun logoutClearsTheTokenAndTheAppGoesOnAsAGuest() {
        val settings = openSettings()

        settings.binding.settingsLoginout.performClick()
        // Logging out finishes the settings activity and starts the login page, tagged as coming
        // from settings.
        AppHost.waitUntil { settings.requireActivity().isFinishing }
        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("settings", login.getStringExtra("source_page"))
        assertNull(storedToken())
        // After logout no user is current, so the id reads 0.
        assertEquals(0, AppDataProvider.currentUserId())
        val signedOut = page(AppHost.start(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)))
        // A settings screen opened while signed out hides the account row.
        assertFalse(shown(signedOut.binding.accountSettings))

        // Launching again signs in a guest: it gets a user id and a stored token, yet isLogin
        // stays false.
        AppHost.launch()
        AppHost.next()
        AppHost.waitUntil { AppDataProvider.currentUserId() > 0 && storedToken() != null }
        assertFalse(AppDataProvider.isLogin())
    }

    @Test
    fun withNotificationsOffTheTurnOnRowOpensTheSystemSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are turned off before the screen opens, so the screen shows the turn-on
        // row.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = openSettings()

        assertTrue(shown(settings.binding.settingNotifyView))
        settings.binding.settingNotifyTurn.performClick()
        val system = started()
        // The row opens the system's per-app notification settings for this package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.action)
        assertEquals(app.packageName, system.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun theImageCacheSizeShowsAndClearingItAfterConfirmingEmptiesIt() {
        // The disk cache folder that the screen measures and clears.
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "image_manager_disk_cache")
        cache.mkdirs()
        // 3 * 1024 bytes, so the screen shows "3KB".
        val cover = File(cache, "cover.0").apply { writeBytes(ByteArray(3 * 1024)) }
        val settings = openSettings()
        AppHost.waitUntil { settings.binding.settingsCacheSize.text.toString() == "3KB" }
        // The clear builds Glide afresh on this test's cache folder, with no earlier load writing to it.
        Glide.tearDown()

        settings.binding.settingsClearCache.performClick()
        AppHost.idle()
        // Clearing asks first in a two-button dialog tagged "ClearCache"; its right button
        // confirms.
        val confirm = settings.childFragmentManager.findFragmentByTag("ClearCache") as TwoButtonDialogFragment
        assertEquals("Clear all cached data?", confirm.binding.dialogContent.text.toString())
        confirm.binding.rightButton.performClick()
        AppHost.idle()
        // The size label reads "0KB" right after confirming, while the file's deletion is awaited
        // separately below.
        assertEquals("0KB", settings.binding.settingsCacheSize.text.toString())
        AppHost.waitUntil { !cover.exists() }
    }

    /**
     * Clicks the update row and waits for either an update dialog or a toast; it returns the
     * dialog, or null when a toast answered.
     */
    private fun checkForUpdate(settings: SettingsFragment): UpdateVersionDialog? {
        settings.binding.settingsCheckUpdate.performClick()
        AppHost.waitUntil { settings.childFragmentManager.fragments.any { it is UpdateVersionDialog } || ShadowToast.getLatestToast() != null }
        return settings.childFragmentManager.fragments.filterIsInstance<UpdateVersionDialog>().firstOrNull()
    }

    @Test
    fun aNewerVersionOffersAnOptionalUpdateThatOpensItsDownload() {
        api.setNewestVersion("2.0", versionCode = 2, downloadUrl = "https://example.com/app.apk")
        val settings = openSettings()

        val dialog = checkForUpdate(settings)!!
        // An optional update can be dismissed, and its "Update" button opens the download address.
        assertTrue(dialog.isCancelable)
        assertEquals("Update", dialog.binding!!.negativeButton.text.toString())
        dialog.binding!!.negativeButton.performClick()
        assertEquals("https://example.com/app.apk", started().dataString)
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndExitClosesTheScreen() {
        api.setNewestVersion("2.0", versionCode = 2, forced = true)
        val settings = openSettings()

        val dialog = checkForUpdate(settings)!!
        // A forced update cannot be cancelled, and its only way out, "Exit", finishes the screen.
        assertFalse(dialog.isCancelable)
        assertEquals("Exit", dialog.binding!!.positiveButton.text.toString())
        dialog.binding!!.positiveButton.performClick()
        assertTrue(settings.requireActivity().isFinishing)
    }

    @Test
    fun theSameVersionSaysTheAppIsUpToDateAndAFailedCheckShowsItsError() {
        api.setNewestVersion("1.0", versionCode = 1)
        val settings = openSettings()

        assertNull(checkForUpdate(settings))
        assertEquals("You are using the latest version", ShadowToast.getTextOfLatestToast())
        // Clears the last toast so the next check waits for a new one, instead of matching the
        // earlier "latest version" toast.
        ShadowToast.reset()
        Thread.sleep(450)
        api.failNext("v1/version.update_tips")
        assertNull(checkForUpdate(settings))
        assertEquals("failure", ShadowToast.getTextOfLatestToast())
        // After the failed check, the update row is enabled again.
        assertTrue(settings.binding.settingsCheckUpdate.isEnabled)
    }
}
