/*
 * Drives the mine tab under Robolectric against a fake API server and a fake video host. Each test
 * seeds server or local data, opens the main screen and gets the mine tab, then waits for the
 * asynchronous loads with AppHost.waitUntil. It then checks views, adapters and the next started
 * activity. The fake API is created once per class and reset before every test, so seeded menus,
 * ads and users never carry over. Local storage from an earlier launch is reused by relaunch.
 * Sign-in and watch records are written straight to the local database on an IO thread and
 * awaited, so the tab reads them on its next load.
 */
package com.cylemex.app.ui.mine

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.AppDataProvider
import app.model.CollectEntry
import com.anythink.banner.api.ATBannerView
import com.cylemex.app.ui.help.FeedBackActivity
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.player.DramaPlayActivity
import com.cylemex.app.ui.settings.SettingsActivity
import com.cylemex.app.ui.profile.ProfileActivity
import com.elritix.data.DramaCollectTask
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import share.ShareDialogFragment
import testsupport.AppHost
import testsupport.Dramas
import testsupport.VideoHost

/** The mine tab: header, recent-watch strip, server menus, activity banner, share and shortcuts. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Shared fake API server. Because it is reset before every test, each test sees only the data
     * it seeds.
     */
    private val api = AppHost.api

    @Before
    fun emptyServers() {
        // Clears seeded data and the request log, so counts such as the popup request tally in the
        // banner test start from zero.
        api.reset()
        VideoHost.fresh()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Created once for the whole class; isolation between tests comes from the reset in
            // emptyServers.
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }

    /** The third tab of [main], tapped. */
    /** A later launch of the app: its main screen. */
    private fun relaunch(): MainActivity {
        // Starts the app again on top of the existing local store, so a changed sign-in or cached
        // data is read as on a fresh start. The next started activity is returned as the main
        // screen.
        AppHost.launch()
        return AppHost.next() as MainActivity
    }

    /**
     * Pops the latest intent the application started. The !! fails the test with a null error if
     * the tap under test started nothing.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    /** The guest's row as a sign-in with an account (Google) stores it. */
    private fun signIn() = Completable.fromAction {
        val local = AppDataProvider.store.database
        // Copies the logged-in row with only lastLoginType changed to 3 and saves it. The !! fails
        // if no user is logged in yet, so openMain must already have created the guest.
        // blockingAwait makes the write finish before the test goes on.
        local.saveAuth(local.database.userDao().queryLoggedInUser()!!.copy(lastLoginType = 3))
    }.subscribeOn(Schedulers.io()).blockingAwait()

    /** Watch records as the player writes them (drama_record). */
    private fun watch(vararg entries: CollectEntry) = entries.forEach {
        // Runs each entry through the same collect task on the IO scheduler and blocks until it
        // completes, so the records are written one after another before the tab loads them.
        Completable.fromAction(DramaCollectTask(AppDataProvider.createReadRepository(), it, 0))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun aGuestIsAskedToSignInAndSeesNoEmptySections() {
        val mine = AppHost.mineTab(AppHost.openMain() as MainActivity)
        val sections = with(mine.binding) {
            listOf(historyTitle, historyList, motionMenuUp, motionMenuDown, bannerContainer, adContainer)
        }
        // A guest has no history, menus, banner or ad, so all six sections must end up not
        // visible. The check polls because they load asynchronously.
        AppHost.waitUntil { sections.none { shown(it) } }

        assertEquals(mine.getString(R.string.login_to), mine.binding.header.userName.text.toString())
        // The guest header shows the sign-in prompt instead of a name. Tapping it opens the login
        // screen tagged with source page mine.
        mine.binding.header.accountCenterOut.performClick()
        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("mine", login.getStringExtra("source_page"))
    }

    @Test
    fun aSignedInUserSeesTheServersNameAndTheUnreadCount() {
        AppHost.openMain()
        // The server user with the local guest id is edited before sign-in, so the relaunched tab
        // fetches the nickname and 120 unread messages.
        val user = api.user(AppDataProvider.currentUserId())
        user.nickname = "Alice"
        api.addUnreadMessages(user.id, 120)
        signIn()
        val mine = AppHost.mineTab(relaunch())
        AppHost.waitUntil { mine.binding.header.userName.text.toString() == "Alice" }

        AppHost.waitUntil { shown(mine.binding.header.badge) }
        // 120 unread messages are more than the badge prints, so its text is capped at 99+.
        assertEquals("99+", mine.binding.header.badge.text.toString())
        mine.binding.header.accountCenterOut.performClick()
        assertEquals(ProfileActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theRecentStripShowsTheLastWatchedDramasAndATapPlaysOne() {
        Dramas.store(1, "Alpha", 10)
        Dramas.store(2, "Beta", 5)
        val main = AppHost.openMain() as MainActivity
        // The strip must list Beta before Alpha, so the entry written second comes first. Alpha's
        // record carries episode 3, and the play intent must resume there.
        watch(CollectEntry(3, 20, 53, 1, 1_000), CollectEntry(5, 7, 53, 2, 2_000))
        val mine = AppHost.mineTab(main)
        AppHost.waitUntil { mine.historyAdapter.data.size == 2 }

        assertEquals(listOf("Beta", "Alpha"), mine.historyAdapter.data.map { it.shortPlay.title })
        assertTrue(shown(mine.binding.historyTitle) && shown(mine.binding.historyList))
        // Position 1 is Alpha, drama 1.
        mine.binding.historyList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val play = started()
        assertEquals(DramaPlayActivity::class.java.name, play.component!!.className)
        assertEquals(1L, play.getLongExtra(DramaPlayActivity.EXTRA_DRAMA_ID, 0))
        assertEquals(3, play.getIntExtra(DramaPlayActivity.EXTRA_EPISODE, 0))
        assertEquals("mine", play.getStringExtra(DramaPlayActivity.EXTRA_SOURCE))
    }

    @Test
    fun theServersMenusSplitIntoTheUpperAndLowerListsAndATapOpensTheLink() {
        // Two menus go to the upper list and one to the lower, split by their position field. The
        // type 1 and type 2 rows differ in the marker each shows, as checked below.
        api.addMotionMenu(mapOf("title" to "VIP", "url" to "https://example.com/vip", "type" to 1,
            "bg_color" to "#FF3B30", "position" to "up"))
        api.addMotionMenu(mapOf("title" to "Tasks", "url" to "https://example.com/tasks", "type" to 2,
            "desc" to "New", "bg_color" to "#2979FF", "position" to "up"))
        api.addMotionMenu(mapOf("title" to "Wallet", "url" to "https://example.com/wallet", "position" to "down"))
        val mine = AppHost.mineTab(AppHost.openMain() as MainActivity)
        AppHost.waitUntil { mine.mainMenuAdapter.data.size == 2 }

        assertEquals(listOf("Wallet"), mine.secondaryMenuAdapter.data.map { it.title })
        assertTrue(shown(mine.binding.motionMenuUp) && shown(mine.binding.motionMenuDown))
        val up = mine.binding.motionMenuUp
        val vip = up.findViewHolderForAdapterPosition(0)!!.itemView
        val tasks = up.findViewHolderForAdapterPosition(1)!!.itemView
        // The type 1 row shows only the red dot and hides the message text.
        assertTrue(shown(vip.findViewById<View>(R.id.motion_menu_red_dot)!!))
        assertTrue(!shown(vip.findViewById<View>(R.id.motion_menu_message_text)!!))
        // The type 2 row shows its desc "New" on the message background.
        assertEquals("New", tasks.findViewById<android.widget.TextView>(R.id.motion_menu_message_text)!!.text.toString())
        assertTrue(shown(tasks.findViewById<View>(R.id.motion_menu_message_text_bg)!!))
        tasks.performClick()
        val link = started()
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The tap opens the menu url in a VIEW intent, with source_page=mine and source_book_id=0
        // appended as query parameters.
        assertEquals("https://example.com/tasks?source_page=mine&source_book_id=0", link.dataString)
    }

    @Test
    fun theActivityBannerShowsTheCachedOperationsReportsEachOnceAndATapOpensTheLink() {
        // Start and end are in seconds, so both operations are live now: from one minute ago to
        // one hour ahead.
        val now = System.currentTimeMillis() / 1000
        for (id in 7..8) {
            // Two operations, ids 7 and 8, seeded for popup position 19 with empty images.
            api.addPopupAd(19, mapOf("id" to id, "image" to "", "url" to "https://example.com/act$id",
                "start_time" to now - 60, "end_time" to now + 3600, "event_id" to "e$id", "group_id" to 3))
        }
        val mine = AppHost.mineTab(AppHost.openMain() as MainActivity)
        AppHost.waitUntil { shown(mine.binding.bannerContainer) }
        // The first slide is reported after a second on screen, once; the second is not shown yet.
        AppHost.waitUntil { mine.accountViewModel.exposedBanners.isNotEmpty() }
        // The extra 1200 ms gives a second report the time to happen. The set still holding only 7
        // shows it did not.
        Thread.sleep(1200)
        assertEquals(setOf("7"), mine.accountViewModel.exposedBanners)
        assertTrue(SensorsDataAPI.sharedInstance().events.any { it.name == "banner_show" && it.properties.getString("banner_id") == "7" })

        // Cached for 30 minutes: a later start shows it without asking the server again.
        val again = AppHost.mineTab(relaunch())
        AppHost.waitUntil { shown(again.binding.bannerContainer) }
        // Exactly one position-19 popup request across both launches shows that the second launch
        // used the cache.
        assertEquals(1, api.requests.count { it.path == "v1/popup.adsense" && it.query["pop_position"] == "19" })
        // The banner's first child is the paging RecyclerView, and its position 0 holds slide 7.
        val pager = again.binding.banner.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        pager.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://example.com/act7?source_page=mine&source_book_id=0", started().dataString)
    }

    @Test
    fun theSystemWarningIsAskedForWhileTheGuideIsOn() {
        api.setSystemWarning(mapOf("id" to 5, "title" to "Account notice"))
        AppHost.openMain()
        // The flag is set before relaunch, so the new tab starts with the guide on and requests
        // the warning.
        AppDataProvider.store.preferences.putBoolean("show_mine_guide", true)
        val mine = AppHost.mineTab(relaunch())
        // A BehaviorSubject keeps its last value, so the emitted warning can be read back after
        // the load.
        AppHost.waitUntil { mine.viewModel.operationSubject.let { it is io.reactivex.subjects.BehaviorSubject && it.hasValue() } }
        // The value is a load result whose data is the operation with the seeded id 5.
        val warning = (mine.viewModel.operationSubject as io.reactivex.subjects.BehaviorSubject).value as app.state.CollectLoadResult<*>
        assertEquals(5, (warning.data as com.elritix.domain.model.ActOperation).id)
    }

    @Test
    fun shareOpensTheShareSheetWithTheServersShareInfoAndStartsTheBenefitsWork() {
        api.setShareInfo("Watch with me", "Short dramas", "https://example.com/s.png", "https://example.com/s")
        val mine = AppHost.mineTab(AppHost.openMain() as MainActivity)
        // The tap fetches the share info and then adds the sheet, so the test waits for the
        // fragment tag.
        mine.binding.share.performClick()
        AppHost.waitUntil { mine.childFragmentManager.findFragmentByTag("ShareDialogFragment") != null }

        val sheet = mine.childFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment
        // Each seeded share field must reach the sheet's arguments under its own key.
        assertEquals("Watch with me", sheet.requireArguments().getString("title"))
        assertEquals("Short dramas", sheet.requireArguments().getString("des"))
        assertEquals("https://example.com/s.png", sheet.requireArguments().getString("img_url"))
        assertEquals("https://example.com/s", sheet.requireArguments().getString("link"))
        // The share tap also enqueues the unique FinishBenefitsWorker work. Exactly one entry that
        // is not cancelled means it was enqueued once.
        val work = WorkManager.getInstance(mine.requireContext()).getWorkInfosForUniqueWork("FinishBenefitsWorker").get()
        assertEquals(1, work.size)
        assertTrue(work[0].state != WorkInfo.State.CANCELLED)
    }

    @Test
    fun aFailedShareRequestShowsTheError() {
        val mine = AppHost.mineTab(AppHost.openMain() as MainActivity)
        // Armed for the share info path, so the tap's request fails and the sheet is never added.
        api.failNext("v1/share.info")
        // Clears earlier toasts so the wait below sees only the error toast from this tap.
        ShadowToast.reset()
        mine.binding.share.performClick()
        AppHost.waitUntil { ShadowToast.getLatestToast() != null }
        assertTrue(mine.childFragmentManager.findFragmentByTag("ShareDialogFragment") == null)
    }

    @Test
    fun theShortcutsOpenHelpSettingsAndRatingAndTheNativeAdLoads() {
        api.putAdsConfig("mine_native", mapOf("id" to "b_mine_native", "page" to "mine_native", "version_id" to 1), guest = false)
        val main = AppHost.openMain() as MainActivity
        // The tab is fetched only after remote config returns the placement id, so it binds the
        // native banner when created.
        AppHost.waitUntil { config.RemoteConfig.placementId("mine_native") == "b_mine_native" }
        val mine = AppHost.mineTab(main)

        assertTrue(shown(mine.binding.adContainer))
        assertTrue(mine.binding.adContainer.getChildAt(0) is ATBannerView)
        val rows = with(mine.binding) { listOf(share, rating, helpCenter, setting) }
        val words = listOf(R.string.mine_share, R.string.mine_rating, R.string.mine_help_center, R.string.mine_settings)
        // A Canvas subclass records every drawText call, so the check covers the text actually
        // rendered. Each row must also be taller than zero and shorter than a quarter of the root
        // height.
        rows.zip(words).forEach { (row, word) ->
            val drawn = StringBuilder()
            row.draw(object : Canvas() {
                override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                    drawn.append(text, start, end)
                }
            })
            assertEquals(mine.getString(word), drawn.toString())
            assertTrue(row.height in 1 until mine.binding.root.height / 4)
        }
        mine.binding.helpCenter.performClick()
        assertEquals(FeedBackActivity::class.java.name, started().component!!.className)
        AppHost.pass(400)
        mine.binding.setting.performClick()
        assertEquals(SettingsActivity::class.java.name, started().component!!.className)
        mine.binding.rating.performClick()
        // Runs the looper so the rating dialog's fragment transaction is committed before the
        // parent manager is queried.
        AppHost.idle()
        assertTrue(mine.parentFragmentManager.findFragmentByTag("RatingDialog") is RatingDialog)
    }
}
