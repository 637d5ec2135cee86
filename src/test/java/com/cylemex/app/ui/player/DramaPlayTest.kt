/*
 * Plays stored dramas in the player screen under Robolectric. AppHost.pass advances simulated
 * time, so playback, recording, ad unlocks and the end tip happen without real waits. Dramas
 * stores catalogue entries with episode count, episode length in seconds, status, resolutions,
 * countries and collect counts, and taps them from the main screen to start DramaPlayActivity.
 * Tests then check the DramaPlayFragment's episode, played seconds and resolution, local records
 * and collects, and the fake server's requests. The fake API and video host are created once per
 * class and reset before every test.
 */
package com.cylemex.app.ui.player

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.IndexFragmentBinding
import app.data.AppDataProvider
import app.deeplink.UrlRouter
import app.model.CollectEntry
import com.bytedance.sdk.shortplay.api.PSSDK
import com.cylemex.app.ui.player.view.CustomCollectView
import com.cylemex.app.ui.player.view.CustomLikeView
import com.novelyouth.app.R
import com.ss.ttvideoengine.Resolution
import cytadex.IndexDialog
import cytadex.PlayerMenuDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost
import testsupport.Dramas
import testsupport.VideoHost

@RunWith(RobolectricTestRunner::class)
class DramaPlayTest {
    @Before
    fun emptyCatalogue() {
        AppHost.api.reset()
        VideoHost.fresh()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }

    @Test
    fun aTappedDramaPlaysFromItsFirstEpisodeAndIsRecorded() {
        Dramas.store(7, "Lost Harbor", 3)
        val player = Dramas.tap(AppHost.openMain(), 7)
        val page = Dramas.fragment(player)
        AppHost.pass(3000)

        assertEquals(1, page.episodeNumber)
        // The overlay text joins title, episode of total and the default 480p resolution on
        // separate lines.
        assertTrue(Dramas.texts(player).containsAll(listOf("Lost Harbor", "Lost Harbor\n1 / 3\n480p")))
        // The watch record is written asynchronously, so the test polls local records for episode
        // 1 of drama 7.
        AppHost.waitUntil { Dramas.records().any { it.dramaId == 7L && it.episode == 1 } }
        val event = SensorsDataAPI.sharedInstance().events.last { it.name == "play_drama" }.properties
        assertEquals("7", event.getString("drama_id"))
        assertEquals(1, event.getInt("episodes_code"))
    }

    @Test
    fun aDramaOpenedAgainResumesAtItsRecord() {
        Dramas.store(7, "Lost Harbor", 3, seconds = 5)
        val player = Dramas.tap(AppHost.openMain(), 7)
        // With 5-second episodes, 7 seconds of play run past the end of episode 1, and the test
        // waits for the record to reach episode 2.
        AppHost.pass(7_000)
        AppHost.waitUntil { Dramas.records().any { it.dramaId == 7L && it.episode == 2 } }

        // Opening the drama again from the running player must start from the record, not from
        // episode 1.
        val again = Dramas.play(player, 7)

        assertEquals(2, Dramas.fragment(again).episodeNumber)
    }

    @Test
    fun anInAppRouteOpensTheDramaAtItsEpisode() {
        Dramas.store(13, "River Song", 4)
        val main = AppHost.openMain()

        // The route ends with drama 13 and episode 3, which the fragment must report back.
        UrlRouter.openUrl(main, "novelyouth://navigator/darma/play/13/3")
        val page = Dramas.fragment(Dramas.started())

        assertEquals(13L, page.getBookId())
        assertEquals(3, page.episodeNumber)
    }

    @Test
    fun aLockedEpisodePlaysOnceItsUnlockAdCloses() {
        // Configures the new_chapter unlock ad for signed-in users. The test then waits for the ad
        // list request and for the delegate to have an ad ready before episode 1 ends.
        AppHost.api.putAdsConfig("new_chapter", mapOf("id" to "p-unlock", "page" to "new_chapter", "show_num" to 5,
            "version_id" to 1), guest = false)
        Dramas.store(8, "Night Train", 2, seconds = 12)
        val main = AppHost.openMain()
        AppHost.waitUntil { AppHost.api.requests.any { it.path == "v1/ads.list_new" } }
        val page = Dramas.fragment(Dramas.tap(main, 8))
        AppHost.waitUntil { page.getAdDelegate().hasAvailableAd("new_chapter") }

        // 12 seconds run episode 1 to its end. The ad dialog is showing and the episode stays at 1
        // until Close is tapped, after which episode 2 plays.
        AppHost.pass(12_000)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(1, page.episodeNumber)
        Dramas.views(ad.window!!.decorView, Button::class.java).single { it.text == "Close" }.performClick()
        AppHost.idle()

        assertEquals(2, page.episodeNumber)
    }

    @Test
    fun withNoAdALockedEpisodePlaysAtOnce() {
        Dramas.store(8, "Night Train", 2, seconds = 12)
        val page = Dramas.fragment(Dramas.tap(AppHost.openMain(), 8))

        // The same 12 seconds with no ad configured: the next episode starts at once.
        AppHost.pass(12_000)

        assertEquals(2, page.episodeNumber)
    }

    @Test
    fun theEpisodeSheetGroupsEpisodesAndPlaysTheOneTapped() {
        // 40 episodes with status 1, which the sheet describes as Completed.
        Dramas.store(9, "Paper Moon", 40, status = 1)
        val page = Dramas.fragment(Dramas.tap(AppHost.openMain(), 9))
        page.requireView().findViewById<View>(R.id.ll_choose_index)!!.performClick()
        AppHost.idle()
        val sheet = page.childFragmentManager.fragments.filterIsInstance<IndexDialog>().single()
        val binding = sheet.binding as IndexFragmentBinding
        val tabs = binding.indexTab.navigator as CommonNavigator

        assertEquals("40 episodes · Completed", binding.tvDesc.text.toString())
        // Episodes are laid out five per row and grouped in tabs of 30, so 40 episodes make the
        // tabs 1 - 30 and 31 - 40.
        assertEquals(5, (binding.indexList.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("1 - 30", "31 - 40"), (0..1).map { (tabs.getPagerTitleView(it) as TextView).text })
        // Scrolling to the bottom of the grid must move the highlight to the second tab, drawn in
        // the selected colour.
        binding.indexList.scrollBy(0, 10_000)
        AppHost.idle()
        assertEquals(Color.parseColor("#FFFF243B"), (tabs.getPagerTitleView(1) as TextView).currentTextColor)
        // Positions start at 0, so position 34 is episode 35. Picking it also closes the sheet.
        binding.indexList.findViewHolderForAdapterPosition(34)!!.itemView.performClick()
        AppHost.idle()

        assertEquals(35, page.episodeNumber)
        assertTrue(page.childFragmentManager.fragments.none { it is IndexDialog })
    }

    @Test
    fun theMenuChangesSpeedAndResolution() {
        Dramas.store(10, "Glass City", 2, seconds = 60)
        val player = Dramas.tap(AppHost.openMain(), 10)
        val page = Dramas.fragment(player)
        val menu = openMenu(page)

        // Picks speed position 5 and resolution position 1.
        menu.binding.speedList.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        menu.binding.resolutionList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.idle()
        val before = page.playedSeconds
        AppHost.pass(4_000)

        // 4 simulated seconds must add at least 7 played seconds, so the chosen speed is at least
        // 1.75x.
        assertTrue(page.playedSeconds - before >= 7)
        // Resolution position 1 is SuperHigh, which the overlay shows as 720p.
        assertEquals(Resolution.SuperHigh, page.currentResolution)
        assertTrue(Dramas.texts(player).contains("Glass City\n1 / 2\n720p"))
    }

    @Test
    fun withNoResolutionKnownTheMenuHidesItsRow() {
        // An empty resolution list hides the resolution row, while the speed row stays.
        Dramas.store(11, "Quiet Field", 1, resolutions = emptyList())
        val menu = openMenu(Dramas.fragment(Dramas.tap(AppHost.openMain(), 11)))

        assertEquals(View.GONE, menu.binding.resolutionList.visibility)
        assertEquals(View.VISIBLE, menu.binding.speedList.visibility)
    }

    /**
     * Opens the menu from the more button and runs the looper so the dialog fragment is added.
     * single fails if none or more than one menu is open.
     */
    private fun openMenu(page: DramaPlayFragment): PlayerMenuDialog {
        page.requireView().findViewById<View>(R.id.iv_more)!!.performClick()
        AppHost.idle()
        return page.childFragmentManager.fragments.filterIsInstance<PlayerMenuDialog>().single()
    }

    @Test
    fun collectAddsAndRemovesTheDramaHereAndOnTheServerAndLikeToggles() {
        Dramas.store(12, "Salt Road", 2)
        val player = Dramas.tap(AppHost.openMain(), 12)
        val collect = Dramas.view(player, CustomCollectView::class.java)
        val like = Dramas.view(player, CustomLikeView::class.java)

        val user = AppDataProvider.currentUserId()

        // Each collect toggle is checked both in local collects and on the server for the current
        // user. Both waits are needed because both writes are asynchronous.
        collect.performClick()
        AppHost.waitUntil { Dramas.collects().any { it.dramaId == 12L } }
        AppHost.waitUntil { AppHost.api.collects(user).any { it.dramaId == 12L } }
        collect.performClick()
        AppHost.waitUntil { Dramas.collects().none { it.dramaId == 12L } }
        AppHost.waitUntil { AppHost.api.collects(user).isEmpty() }
        like.performClick()
        // Like changes its control status at once, with no waiting.
        assertEquals(PSSDK.ControlStatus.Selected, like.currentStatus)
        like.performClick()
        assertEquals(PSSDK.ControlStatus.Normal, like.currentStatus)
    }

    @Test
    fun theLastEpisodeShowsTheEndTipThenOpensTheNextDrama() {
        Dramas.store(20, "Current", 1, seconds = 15, collects = 30)
        Dramas.store(21, "Collected", 1, collects = 20)
        Dramas.store(22, "Next Up", 1, collects = 10)
        val main = AppHost.openMain()
        // Drama 21 is put in the user's collection first, so the end tip after the one-episode
        // drama 20 names drama 22, Next Up.
        AppDataProvider.createReadRepository().userCollectDrama(CollectEntry(1, 0, 53, 21, 1L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val page = Dramas.fragment(Dramas.tap(main, 20))

        AppHost.waitUntil { page.playerController?.isShowing() == true }
        // The tip shows at 5 played seconds of a 15-second episode, which is 10 seconds before the
        // end. Passing those 10 seconds opens the next drama.
        assertEquals(5, page.playedSeconds)
        assertEquals("Next Up", page.playerController!!.mBinding.tipText.text.toString())
        AppHost.pass(10_000)

        val next = AppHost.next() as DramaPlayActivity
        assertEquals(22L, Dramas.fragment(next).getBookId())
    }

    @Test
    fun anEpisodeBarredInTheCountryShowsWhyAndLeaves() {
        // With the drama limited to country ZZ, playback is refused. An alert shows the
        // unsupported-country message, and its positive button closes the player.
        Dramas.store(30, "Far Shore", 1, countries = listOf("ZZ"))
        val player = Dramas.tap(AppHost.openMain(), 30)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()

        assertEquals(player.getString(R.string.current_country_not_support), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        assertTrue(player.isFinishing)
    }
}
