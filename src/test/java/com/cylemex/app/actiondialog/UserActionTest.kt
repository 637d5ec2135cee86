/*
 * Covers the server's per-page popups from fetch to storage: ApiServer's putUserActionPop and
 * putPageAction describe them, the app fetches and caches them, shows each by its dialog_type
 * through ActionDialogDelegateFragment or a plain dialog, tracks shows and clicks in
 * SensorsDataAPI and writes each show to the user_action_show_time table. Tests read that table by
 * a raw query on the app's Room database, reached by unwrapping the store's layers. WorkManager's
 * static instance is cleared after each test, since each test's app makes its own.
 */
package com.cylemex.app.actiondialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.ads2.UserActionHelper
import app.data.AppDataProvider
import app.entity.ShowTimeEntity
import app.h5config.MultiRoleHandler
import app.ui.dialog.ActionDialog
import app.ui.dialog.DialogSixFragment
import app.ui.dialog.DialogType4Fragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cylemex.app.ActionDialogDelegateFragment
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.elritix.data.useraction.database.AppDatabase
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import dialogs.ExitDialogFragment
import group.deny.app.widgets.AreaClickView
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHost
import testsupport.Dramas
import testsupport.SignIn

/** The server's popups per page ("user actions"): fetched, checked, shown by type, stored. */
@RunWith(RobolectricTestRunner::class)
class UserActionTest {
    /**
     * Server shared across test classes, reset before each test.
     */
    private val api = AppHost.api

    @Before
    fun emptyServer() = api.reset()

    /** WorkManager is one per process: the app of the next test makes its own, as a new process would. */
    @After
    fun dropWorkManager() {
        // Clears WorkManager's static default through reflection so the next test's app can
        // initialise it again.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /**
     * Seconds, the unit the popup times and show times use.
     */
    private fun now() = System.currentTimeMillis() / 1000

    /** A popup as the server describes it, open from a minute ago for an hour. */
    private fun popup(id: Int, type: Int, title: String, frequency: Int = 1, interval: Int = 0, vararg extra: Pair<String, Any?>) =
        mapOf(
            "id" to id, "dialog_type" to type, "start_time" to now() - 60, "end_time" to now() + 3600,
            "frequency_type" to frequency, "interval" to interval, "title" to title, "desc" to "Text of $title",
            "check_text" to "Go", "class_name" to "type$type", "section_name" to "s", "page_name" to "p",
        ) + extra

    private fun database(): AppDatabase =
        ((AppDataProvider.userActionStore.second as UserActionHelper).target as MultiRoleHandler).target as AppDatabase

    private fun showTimeDao() = database().showTimeDao()

    private fun showTimes(): Map<Int, Int> {
        val cursor = database().openHelper.readableDatabase
            .query("select id, showTime from user_action_show_time")
        // Maps each popup id to its stored show time; toMap keeps the last row for a repeated id.
        return cursor.use { generateSequence { if (it.moveToNext()) it.getInt(0) to it.getInt(1) else null }.toMap() }
    }

    /**
     * Only the latest dialog is checked, and only while it is showing.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun mainFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    /** Pauses and resumes [activity] as leaving the app and coming back would. */
    private fun leaveAndComeBack(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        // A short gap between pause and resume, so the return counts as a separate foreground.
        Thread.sleep(150)
        instrumentation.callActivityOnResume(activity)
        AppHost.idle()
    }

    private fun delegate(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment") as ActionDialogDelegateFragment

    private fun tab(main: MainActivity, item: Int) {
        mainFragment(main).binding.navigationView.selectedItemId = item
        AppHost.idle()
    }

    private fun events(name: String, id: Int) =
        SensorsDataAPI.sharedInstance().events.filter { it.name == name && it.properties.getString("popup_id") == "$id" }

    @Test
    fun aPagesPopupShowsTracksItsClickAndItsShowIsStored() {
        // A type 2 popup on the home page's enter, whose link is an app route.
        api.putUserActionPop("home", false, mapOf("enter" to popup(7, 2, "Welcome", 1, 0, "link" to "novelyouth://app/search")))
        AppHost.openMain()
        AppHost.waitUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        assertEquals("Welcome", dialog.findViewById<TextView>(R.id.user_action_title)!!.text.toString())
        // The show is written to the table off the main thread, so it is awaited.
        AppHost.waitUntil { showTimes().containsKey(7) }
        assertEquals(1, events("popup_show", 7).size)

        dialog.findViewById<TextView>(R.id.dialog_action_check)!!.performClick()
        AppHost.idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, events("popup_click", 7).size)
        // Drains every started intent and picks the one navigation intent among them.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals("/search", opened.single { it.action == "elritix.intent.action.NAVIGATION" }.data!!.path)
    }

    @Test
    fun theForegroundPopupKeepsToItsTimeWindowAndIntervalFromTheCachedData() {
        // Popup 8 shows on returning to the foreground, limited by frequency 2 and interval 600.
        api.putUserActionPop("APP", false, mapOf("foreground" to popup(8, 1, "Again", frequency = 2, interval = 600)))
        // Popup 9 ended one second ago, so it is never shown.
        api.putUserActionPop("home", false, mapOf("enter" to popup(9, 2, "Over", 1, 0, "end_time" to now() - 1)))
        val main = AppHost.openMain() as MainActivity
        // The cached data are the signed-in user's: a guest registered after the fetch fetches them again.
        SignIn.awaitGuest()
        AppHost.waitUntil { delegate(main).cyleMexApp.appGraph != null }
        // After half a second nothing shows: the first open is not a return to the foreground, and
        // popup 9 has expired.
        AppHost.pass(500)
        assertNull(shownDialog())

        leaveAndComeBack(main)
        AppHost.waitUntil { shownDialog() != null }
        // Counts fetches at this point so later shows can be checked to reuse the cached data.
        val fetched = api.requests.count { it.path == "v1/popup.user_action" }
        val card = shownDialog()!!
        assertEquals("Again", card.findViewById<TextView>(R.id.user_action_title)!!.text.toString())
        card.findViewById<TextView>(R.id.dialog_action_cancel)!!.performClick()
        AppHost.waitUntil { showTimes().containsKey(8) }

        // Within the interval it stays closed; once the interval has passed since its show it opens again.
        leaveAndComeBack(main)
        assertNull(shownDialog())
        // Writes a show time 601 seconds ago, one past the interval, off the main thread, and
        // waits for it.
        Completable.fromAction { showTimeDao().insert(ShowTimeEntity(8, (now() - 601).toInt(), false)) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        leaveAndComeBack(main)
        AppHost.waitUntil { shownDialog() != null }
        // No new fetch: the popup is shown again from the cached data.
        assertEquals(fetched, api.requests.count { it.path == "v1/popup.user_action" })
        assertFalse(showTimes().containsKey(9))
    }

    @Test
    fun eachTypeShowsItsRenderer() {
        val books = listOf(mapOf("book_id" to 31, "book_name" to "First", "book_cover" to mapOf("vert" to "")),
            mapOf("book_id" to 32, "book_name" to "Second", "book_cover" to mapOf("vert" to "")))
        api.putUserActionPop("home", false, mapOf("enter" to popup(11, 6, "Picks", 1, 0, "books" to books)))
        // A book without a cover shows in the list too.
        val uncovered = mapOf("book_id" to 33, "book_name" to "Third")
        // Type 4 on the library page lists the coverless book first.
        api.putUserActionPop("library", false, mapOf("enter" to popup(12, 4, "List", 1, 0, "books" to listOf(uncovered) + books)))
        api.putUserActionPop("mine", false, mapOf("enter" to popup(13, 5, "Top")))
        val main = AppHost.openMain() as MainActivity

        // 6: the book carousel; "add to library" saves the book and marks it added.
        AppHost.waitUntil { delegate(main).childFragmentManager.findFragmentByTag("DialogType6") != null }
        val six = delegate(main).childFragmentManager.findFragmentByTag("DialogType6") as DialogSixFragment
        AppHost.waitUntil { six.binding.recommendList.findViewHolderForAdapterPosition(0) != null }
        fun addButton() = six.binding.recommendList.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.btn_add_library)!!
        addButton().performClick()
        // The add button turns disabled once the server has the book, here book 31, the first in
        // the list.
        AppHost.waitUntil { !addButton().isEnabled }
        assertEquals(setOf(31), api.library(AppDataProvider.currentUserId()))
        assertEquals(1, events("popup_click", 11).size)
        six.binding.closeButton.performClick()
        AppHost.idle()
        assertFalse(six.isAdded)

        // 4: the book list; a tap on a book tracks the click and closes it.
        tab(main, R.id.main_bottom_nav_collect)
        AppHost.waitUntil { shownDialog() is DialogType4Fragment }
        val list = shownDialog() as DialogType4Fragment
        AppHost.waitUntil { list.binding.listView.findViewHolderForAdapterPosition(0) != null }
        assertTrue(Dramas.views(list.binding.listView, TextView::class.java).any { it.text.toString() == "Third" })
        // A tap on the first row tracks the click and closes the list.
        AppHost.tapRow(list.binding.listView, 0)
        assertFalse(list.isShowing)
        assertEquals(1, events("popup_click", 12).size)

        // 5: the dialog at the top.
        tab(main, R.id.main_bottom_nav_mine)
        AppHost.waitUntil { shownDialog() is ActionDialog }
        val top = shownDialog() as ActionDialog
        // Type 5 is a dialog placed at the top of the window.
        assertEquals(Gravity.TOP, top.window!!.attributes.gravity)
        assertEquals("Top", top.binding.titleText.text.toString())
        // All three shows were stored, one per popup id.
        assertEquals(listOf(11, 12, 13), showTimes().keys.sorted())
    }

    @Test
    fun theBookCarouselClosesWhenTheSystemRecreatesItsScreen() {
        val book = mapOf("book_id" to 31, "book_name" to "First", "book_cover" to mapOf("vert" to ""))
        api.putUserActionPop("home", false, mapOf("enter" to popup(11, 6, "Picks", 1, 0, "books" to listOf(book))))
        val main = AppHost.openMain() as MainActivity
        AppHost.waitUntil { delegate(main).childFragmentManager.findFragmentByTag("DialogType6") != null }

        val state = Bundle()
        // Saves the state and builds a new MainActivity from it, as a system recreation would.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state)
        val recreated = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state).get()
        AppHost.idle()
        // No carousel fragment is restored in the new screen's delegate.
        assertTrue(delegate(recreated).childFragmentManager.fragments.none { it is DialogSixFragment && it.isAdded })
    }

    @Test
    fun anExitPopupTakesTheBackKeyAndItsConfirmAreaLeaves() {
        // Each pair becomes a popup field: two areas given as lists of four numbers.
        val areas = arrayOf("cancel_area" to listOf(0f, 0f, 10f, 10f), "confirm_area" to listOf(20f, 20f, 60f, 60f))
        api.putUserActionPop("home", false, mapOf("exit" to popup(14, 3, "Stay", 1, 0, *areas)))
        val main = AppHost.openMain() as MainActivity
        AppHost.waitUntil { delegate(main).cyleMexApp.appGraph != null }

        // Back shows the exit popup in place of the app's own exit dialog.
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        val image = shownDialog()!!.findViewById<AreaClickView>(R.id.user_action_cover)!!
        assertNull(AppHost.dialog(main, ExitDialogFragment::class.java))
        // 30 lies within the confirm area's range of 20 to 60 and outside the cancel area's 0 to
        // 10, so the tap counts as confirm, tracks the click and finishes the screen.
        AppHost.tap(image, 30f, 30f)
        assertEquals(1, events("popup_click", 14).size)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aPageFlaggedToFetchGetsItsPopupsFromThePage() {
        // With the home page flagged true, its popups come from the page_actions request rather
        // than the cached data.
        api.putUserActionPop("home", true, emptyMap())
        api.putPageAction("home", "enter", popup(15, 2, "Fresh"))
        AppHost.openMain()
        AppHost.waitUntil { shownDialog() != null }
        assertEquals("Fresh", shownDialog()!!.findViewById<TextView>(R.id.user_action_title)!!.text.toString())
        assertTrue(api.requests.any { it.path == "v1/popup.page_actions" && it.query["page"] == "home" })
    }

    @Test
    fun theCleanUpDropsShowTimesOlderThanThirtyDays() {
        AppHost.openMain()
        val dao = showTimeDao()
        Completable.fromAction {
            // Show 1 is 31 days old and show 2 is 29 days old, on either side of the cut-off.
            dao.insert(ShowTimeEntity(1, (now() - 31 * 86400).toInt(), false))
            dao.insert(ShowTimeEntity(2, (now() - 29 * 86400).toInt(), false))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val work = OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java).build()
        val manager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        manager.enqueue(work)
        // Waits for the worker to reach a finished state; only show 2 should remain.
        AppHost.waitUntil { manager.getWorkInfoById(work.id).get().state.isFinished }
        assertEquals(setOf(2), showTimes().keys)
    }
}
