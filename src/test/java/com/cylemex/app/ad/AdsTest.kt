/*
 * Drives the app under Robolectric against the test API server and checks its ads. The tests cover
 * which placement ids the ads config fills, the mine and search banners rendering while a no-fill
 * placement hides the library banner, and the unlock ad on a locked episode counting its show and
 * staying away within its interval. They also cover the full-screen native ad activity showing a
 * ready ad and finishing at once when none is ready. Each test first stores ads configs on the
 * server, which is started once per class and reset before every test. It then opens the main
 * screen and waits until TopOnAdManager's placement map holds the configured ids before touching
 * any page, because the pages read their placement ids from that map.
 */
package com.cylemex.app.ad

import android.content.Intent
import android.view.View
import android.widget.Button
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATSDK
import com.cylemex.app.ui.collect.CollectFragment
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.search.SearchActivity
import com.cylemex.app.ui.search.hint.SearchHintFragment
import com.novelyouth.app.R
import group.deny.ad.topon.AdLoadManager
import group.deny.ad.topon.TopOnAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHost
import testsupport.Dramas

/** Ad placements from the ads config, the pages' banners, the unlock ad's rules, the full-screen ad. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Every instance reads the same AppHost server, so configs put here are the ones the launched
     * app fetches.
     */
    private val api = AppHost.api

    /**
     * Clears configs and requests of the previous test so placements() starts from only what this
     * test stores.
     */
    @Before
    fun emptyServer() = api.reset()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // One server for the whole class; per-test state is cleared by emptyServer instead.
            AppHost.freshApi()
        }

        // Builds one placement entry as the server returns it; extra pairs are added after the
        // defaults with map plus, so an extra key named like a default replaces it, e.g.
        // "show_num" to 1 would replace 5. The default show_num of 5 is why the unlock test
        // expects 4 after one show.
        fun config(page: String, id: String, vararg extra: Pair<String, Any?>) =
            mapOf("id" to id, "page" to page, "show_num" to 5, "version_id" to 1) + extra

        // Copies the manager's map with toMap, so a waitUntil comparison is made against a
        // snapshot and not a map that loads keep changing.
        fun placements() = TopOnAdManager.instance.placementIds.toMap()
    }

    /**
     * Switches the bottom navigation to [item] and returns the single child fragment of [type];
     * single() fails the test when none or several are attached.
     */
    private fun <T> page(main: MainActivity, item: Int, type: Class<T>): T {
        val host = main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        host.binding.navigationView.selectedItemId = item
        // Runs the main looper so the fragment transaction started by the navigation change is
        // committed before the lookup.
        AppHost.idle()
        return host.childFragmentManager.fragments.filterIsInstance(type).single()
    }

    @Test
    fun theMineSearchAndLibraryBannersShowWhenTheirPlacementFills() {
        api.putAdsConfig("mine_native", config("mine_native", "mine-1"), guest = false)
        api.putAdsConfig("search_native", config("search_native", "search-1"), guest = false)
        api.putAdsConfig("bookshelf_native", config("bookshelf_native", "shelf-1"), guest = false)
        // shelf-1 is told to return no fill, so only the library page should end up without a
        // banner.
        ATSDK.setNoFill("shelf-1", true)
        val main = AppHost.openMain() as MainActivity
        // All three ids must be in the placement map before the pages open, since a page with no
        // placement id loads no banner.
        AppHost.waitUntil { placements().size == 3 }

        val mine = page(main, R.id.main_bottom_nav_mine, MineFragment::class.java)
        AppHost.waitUntil { mine.binding.adContainer.isShown }
        // A banner view with children means an ad was attached; an empty ATBannerView would still
        // be found by Dramas.views.
        assertTrue(Dramas.views(mine.binding.adContainer, ATBannerView::class.java).single().childCount > 0)
        val shelf = page(main, R.id.main_bottom_nav_collect, CollectFragment::class.java)
        AppHost.idle()
        // The no-fill placement leaves the library's ad container GONE rather than showing an
        // empty banner.
        assertEquals(View.GONE, shelf.binding.adContainer.visibility)

        val search = AppHost.start(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java))
        val hint = (search as SearchActivity).supportFragmentManager.findFragmentByTag("SearchHintFragment") as SearchHintFragment
        // The search hint fragment loads its banner asynchronously after the activity starts, so
        // this waits instead of asserting at once.
        AppHost.waitUntil { Dramas.views(hint.binding!!.adContainer, ATBannerView::class.java).single().childCount > 0 }
    }

    @Test
    fun theUnlockAdCountsItsShowAndKeepsItsInterval() {
        api.putAdsConfig("new_chapter", config("new_chapter", "unlock-1", "interval" to 3600), guest = false)
        // The 12-second episodes match the 12 000 ms passed below, so one pass plays the current
        // episode to its end and reaches the locked one.
        Dramas.store(8, "Night Train", 3, seconds = 12)
        val main = AppHost.openMain()
        AppHost.waitUntil { placements().containsKey("new_chapter") }
        val page = Dramas.fragment(Dramas.tap(main, 8))
        // Waits for a loaded unlock ad; without one the locked episode would not show the ad
        // dialog.
        AppHost.waitUntil { page.getAdDelegate().hasAvailableAd("new_chapter") }

        AppHost.pass(12_000)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        Dramas.views(ad.window!!.decorView, Button::class.java).single { it.text == "Close" }.performClick()
        AppHost.idle()
        // Closing the ad unlocks and plays the next episode, so the page moves from episode 1 to
        // 2.
        assertEquals(2, page.episodeNumber)
        val delegate = page.getAdDelegate()
        // The show is reported back and the page config's showNum drops from the configured 5 to
        // 4.
        AppHost.waitUntil { delegate.viewModel.pageConfigs["new_chapter"]?.showNum == 4 }
        // Right after a show the interval of 3600 keeps the placement from offering another ad.
        assertFalse(delegate.hasAvailableAd("new_chapter"))

        // Within the interval the next locked episode plays without an ad.
        AppHost.pass(12_000)
        assertEquals(3, page.episodeNumber)
        // The latest dialog is still the closed ad's, so no second ad dialog was created for
        // episode 3.
        assertEquals(ad, ShadowDialog.getLatestDialog())
    }

    @Test
    fun theFullScreenNativeAdShowsItsPagesAdAndCloses() {
        api.putAdsConfig("quitplayer_fullscreen_native", config("quitplayer_fullscreen_native", "quit-1"), guest = false)
        AppHost.openMain()
        // The activity shows only a ready ad, so this waits until some ad loaded for quit-1
        // reports isReady.
        AppHost.waitUntil { AdLoadManager().groupToAds["quit-1"]?.any { it.isReady() } == true }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FullScreenNativeAdActivity::class.java)

        // Intent(intent) copies the base intent, so the extra put here does not leak into the
        // second start below.
        val shown = AppHost.start(Intent(intent).putExtra("ad_page_key", "quitplayer_fullscreen_native"))
        assertFalse(shown.isFinishing)
        // The ad's "Ad" label in the activity's texts shows the native ad was rendered for this
        // page key.
        assertTrue(Dramas.texts(shown).contains("Ad"))
        Dramas.views(shown.window.decorView, Button::class.java).single { it.text == "Close" }.performClick()
        assertTrue(shown.isFinishing)

        // A page with no ad ready closes at once.
        assertTrue(AppHost.start(Intent(intent).putExtra("ad_page_key", "mine_native")).isFinishing)
    }
}
