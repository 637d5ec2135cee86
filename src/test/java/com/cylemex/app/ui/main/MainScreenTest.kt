/*
 * Robolectric tests of the main screen. Each test opens MainActivity through AppHost, then drives
 * the bottom navigation, launch intents, back presses or a scripted API server, and checks which
 * child page shows, the badge text and which dialogs appear. The server is created once per class
 * and emptied before each test, so every test seeds its own data before opening the screen. The
 * app's calls are recorded in api.requests. Tests that assert something is absent poll that list
 * until the matching call has been made, then let the reply settle before checking.
 */
package com.cylemex.app.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.discover.DiscoverFragment
import com.cylemex.app.ui.collect.CollectFragment
import com.cylemex.app.ui.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.novelyouth.app.R
import dialogs.ExitDialogFragment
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
import testsupport.AppHost
import ui.language.UpdateVersionDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * One scripted server for the whole class; emptyServer clears it before each test.
     */
    private val api = AppHost.api

    @Before
    fun emptyServer() = api.reset()

    /** The tab page that shows: the one page of the main fragment that is added and not hidden. */
    private fun shownPage(main: MainActivity): Fragment {
        // Idling first lets pending fragment transactions commit; single throws on zero or several
        // visible pages, so this also asserts that exactly one page shows.
        AppHost.idle()
        val host = main.supportFragmentManager.findFragmentByTag("MainFragment")!!
        return host.childFragmentManager.fragments.single { it.isAdded && !it.isHidden }
    }

    private fun mainFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    @Test
    fun eachTabShowsItsPage() {
        val main = AppHost.openMain() as MainActivity
        val navigation = mainFragment(main).binding.navigationView
        assertTrue(shownPage(main) is DiscoverFragment)

        // Setting selectedItemId selects the item as a tap would, so the main fragment swaps the
        // visible child page.
        navigation.selectedItemId = R.id.main_bottom_nav_collect
        assertTrue(shownPage(main) is CollectFragment)

        navigation.selectedItemId = R.id.main_bottom_nav_mine
        assertTrue(shownPage(main) is MineFragment)

        // The theater tab maps back to DiscoverFragment, so returning to it re-shows the first
        // page.
        navigation.selectedItemId = R.id.main_bottom_nav_theater
        assertTrue(shownPage(main) is DiscoverFragment)
    }

    @Test
    fun theTabExtraOrQueryPicksTheFirstTab() {
        AppHost.openMain()
        val app = RuntimeEnvironment.getApplication()

        // The "tab" extra "user" picks the Mine page and also marks its menu item as selected.
        val user = AppHost.start(Intent(app, MainActivity::class.java).putExtra("tab", "user")) as MainActivity
        assertTrue(shownPage(user) is MineFragment)
        assertEquals(R.id.main_bottom_nav_mine, mainFragment(user).binding.navigationView.selectedItemId)

        // The same choice can come from the tab query parameter of the data URI.
        val collect = AppHost.start(Intent(app, MainActivity::class.java)
            .setData(Uri.parse("novelyouth://main/index?tab=collect"))) as MainActivity
        assertTrue(shownPage(collect) is CollectFragment)

        // An unknown tab value falls back to the first page.
        val unknown = AppHost.start(Intent(app, MainActivity::class.java).putExtra("tab", "nothing")) as MainActivity
        assertTrue(shownPage(unknown) is DiscoverFragment)
    }

    /** The badge on the third tab: its text, or null when it is not shown. */
    private fun badge(main: MainActivity): String? {
        // The menu view is child 0 of the navigation view, and its child 2 is the third item; the
        // badge text is null when the view is missing or hidden.
        val menu = mainFragment(main).binding.navigationView.getChildAt(0) as BottomNavigationMenuView
        val tab = menu.getChildAt(2) as BottomNavigationItemView
        return tab.findViewById<TextView>(R.id.tv_badge)?.takeIf { it.isShown }?.text?.toString()
    }

    /** A later launch: the launcher again, and the main screen it opens. */
    private fun relaunch(): MainActivity {
        AppHost.launch()
        val main = AppHost.next() as MainActivity
        // The first launch already made one usercenterV3 request, so a count of two means this
        // launch's request went out even when no badge appears; the 500 ms pass lets its reply
        // render.
        AppHost.waitUntil { badge(main) != null || api.requests.count { it.path.endsWith("usercenterV3") } >= 2 }
        AppHost.pass(500)
        return main
    }

    @Test
    fun theBadgeShowsTheServersUnreadCount() {
        val first = AppHost.openMain() as MainActivity
        // With no unread messages, wait for the user-centre request and its reply before asserting
        // that no badge is shown.
        AppHost.waitUntil { api.requests.any { it.path.endsWith("v1/notification.usercenterV3") } }
        AppHost.pass(500)
        assertNull(badge(first))
        val userId = app.data.AppDataProvider.userId

        api.addUnreadMessages(userId, 7)
        assertEquals("7", badge(relaunch()))

        // 7 + 93 = 100 unread, which is above 99, so the badge shows the capped text.
        api.addUnreadMessages(userId, 93)
        assertEquals("99+", badge(relaunch()))
    }

    @Test
    fun backShowsTheExitDialog() {
        val main = AppHost.openMain() as MainActivity

        // Back goes through the dispatcher, so the activity's callback shows the exit dialog
        // instead of finishing at once.
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        val cancel = AppHost.dialog(main, ExitDialogFragment::class.java)!!
        // Cancel keeps the activity open; the OK button in the second round finishes it.
        cancel.binding!!.cancelButton.performClick()
        AppHost.idle()
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        AppHost.dialog(main, ExitDialogFragment::class.java)!!.binding!!.okButton.performClick()
        AppHost.idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aHigherVersionOnTheServerShowsTheUpdateDialog() {
        // A server version code of 2 is above the app's own, so an update dialog appears and,
        // without the forced flag, can be cancelled.
        api.setNewestVersion("2.0", versionCode = 2)
        val optional = AppHost.openMain() as MainActivity
        AppHost.waitUntil { AppHost.dialog(optional, UpdateVersionDialog::class.java) != null }
        assertTrue(AppHost.dialog(optional, UpdateVersionDialog::class.java)!!.isCancelable)
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // The forced flag makes the update dialog non-cancelable.
        api.setNewestVersion("2.0", versionCode = 2, forced = true)
        val forced = AppHost.openMain() as MainActivity
        AppHost.waitUntil { AppHost.dialog(forced, UpdateVersionDialog::class.java) != null }
        assertFalse(AppHost.dialog(forced, UpdateVersionDialog::class.java)!!.isCancelable)
    }

    @Test
    fun theSameVersionShowsNoDialog() {
        // An equal version code shows nothing; since absence cannot be awaited, wait for the
        // update_tips request plus 500 ms before checking.
        api.setNewestVersion("1.0", versionCode = 1)
        val main = AppHost.openMain() as MainActivity
        AppHost.waitUntil { api.requests.any { it.path.endsWith("v1/version.update_tips") } }
        AppHost.pass(500)
        assertNull(AppHost.dialog(main, UpdateVersionDialog::class.java))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }
}
