/*
 * Tests of Play in-app updates started from the server's version prompt. A Robolectric shadow
 * swaps AppUpdateManagerFactory.create so that it returns FakeStore.manager, a
 * FakeAppUpdateManager built fresh before each test, which must happen before the app asks for
 * one. acceptPrompt sets the server's newest version, opens the main screen and accepts the
 * prompt. Each test then checks the fake's visible-flow flags and the stored reminder time.
 */
package group.deny.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.data.AppDataProvider
import com.cylemex.app.ui.main.MainActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.AppHost
import ui.language.UpdateVersionDialog

/** Play's in-app update, started from the server's version prompt on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppUpdateTest.FakeStore::class])
class AppUpdateTest {
    /** Play's own fake update manager stands where the app asks Play's factory for one. */
    @Implements(AppUpdateManagerFactory::class)
    class FakeStore {
        companion object {
            /**
             * Assigned in emptyServer; a create call made before that throws, because the property
             * is lateinit.
             */
            lateinit var manager: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    private val api = AppHost.api

    @Before
    fun emptyServer() {
        api.reset()
        // A new fake for each test, so flow flags and available-update settings never carry over.
        FakeStore.manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /** The main screen, once the server's newer version is prompted and the prompt's update button tapped. */
    private fun acceptPrompt(forced: Boolean): MainActivity {
        // Version code 900 matches the 900 each test passes to setUpdateAvailable on the fake.
        api.setNewestVersion("9.0", 900, forced = forced)
        val main = AppHost.openMain() as MainActivity
        AppHost.waitUntil { AppHost.dialog(main, UpdateVersionDialog::class.java) != null }
        // The prompt is accepted through its negativeButton.
        AppHost.dialog(main, UpdateVersionDialog::class.java)!!.binding!!.negativeButton.performClick()
        AppHost.idle()
        return main
    }

    /**
     * Walks the view tree collecting only shown Snackbar action buttons, so single() in a test
     * asserts exactly one visible install action.
     */
    private fun actions(view: View): List<Button> = when {
        view is SnackbarContentLayout -> listOf(view.actionView).filter { it.isShown }
        view is ViewGroup -> (0 until view.childCount).flatMap { actions(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFlexibleUpdateDownloadsThenItsSnackbarInstallsIt() {
        val store = FakeStore.manager
        store.setUpdateAvailable(900, AppUpdateType.FLEXIBLE)
        val main = acceptPrompt(forced = false)
        assertTrue(store.isConfirmationDialogVisible)
        // A positive stored time shows that this reminder was recorded when the flow began.
        assertTrue(AppDataProvider.store.preferences.getLong("last_remind_in_app_update_time") > 0)

        // The fake's steps run in this order to reach the downloaded state that makes the app show
        // its install snackbar.
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        AppHost.idle()
        val install = actions(main.window.decorView).single()
        // The install splash must not appear until the snackbar action is tapped.
        assertFalse(store.isInstallSplashScreenVisible)

        install.performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun aReminderEarlierTodayStartsNoUpdateAndKeepsItsTime() {
        val earlier = System.currentTimeMillis() - 1000
        // Writes the reminder time, one second before now, into app_settings with commit before
        // the app starts, so the app reads it on launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putLong("last_remind_in_app_update_time", earlier).commit()
        val store = FakeStore.manager
        store.setUpdateAvailable(900, AppUpdateType.FLEXIBLE)
        acceptPrompt(forced = false)

        assertFalse(store.isConfirmationDialogVisible)
        // An exact match shows the app neither started a flow nor rewrote the time.
        assertEquals(earlier, AppDataProvider.store.preferences.getLong("last_remind_in_app_update_time"))
    }

    @Test
    fun aForcedUpdateStartsTheImmediateFlow() {
        val store = FakeStore.manager
        store.setUpdateAvailable(900, AppUpdateType.IMMEDIATE)
        acceptPrompt(forced = true)

        assertTrue(store.isImmediateFlowVisible)
        // A forced prompt goes straight to the immediate flow and never shows the flexible
        // confirmation.
        assertFalse(store.isConfirmationDialogVisible)
    }
}
