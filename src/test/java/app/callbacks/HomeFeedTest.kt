/*
 * Drives the theater tab through the main screen under Robolectric: each test seeds AppHost's API
 * server and VideoHost's video server with channels, categories, dramas, an ads config or one-off
 * failures, opens the tab, then checks the header, category tabs, paged grid, footers, error and
 * empty states, native ads and show reports. Helpers read state through HomeFragment's binding and
 * the Epoxy controller's model copy, and every wait goes through AppHost.waitUntil.
 */
package app.callbacks

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.NativeAdItemModel
import app.epoxy.models.ShortPlayGridItemModel
import app.model.ChannelItem
import app.ui.discover.DiscoverFragment
import com.anythink.nativead.api.ATNativeView
import com.bumptech.glide.Glide
import com.cylemex.app.ui.home.epoxy_models.LoadMoreFailedItem
import com.cylemex.app.ui.home.epoxy_models.NativeAdItem
import group.deny.app.widgets.StatusLayout
import com.cylemex.app.ui.home.epoxy_models.ShortPlayGridItem
import com.cylemex.app.ui.message.NotificationActivity
import com.cylemex.app.ui.search.SearchActivity
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import localeutil.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHost
import testsupport.VideoHost
import videoserver.VideoServer
import java.util.Locale

/** The theater tab from the app's start, with the API and video service stand-ins holding what each test stores. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val api = AppHost.api
    private val video = VideoHost.server
    /**
     * Categories 11 and 12 name their dramas ("Romance 1", "Revenge 5"); id 12 is what the Revenge
     * tab must send.
     */
    private val romance = VideoServer.Category(11, "Romance")
    private val revenge = VideoServer.Category(12, "Revenge")

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }

    @Before
    fun emptyServers() {
        // Glide keeps its engine in a static; each test's app gets its own.
        Glide.tearDown()
        // Emptying both servers drops seeded data, queued failures and recorded requests, so
        // counts such as the four list requests start from zero.
        api.reset()
        VideoHost.fresh()
    }

    /** The app started, its privacy agreement accepted, and the theater tab's first page in. */
    private fun openTheater(): Pair<Activity, HomeFragment> {
        val main = AppHost.openMain()
        var home: HomeFragment? = null
        AppHost.waitUntil { find(main, HomeFragment::class.java)?.also { home = it } != null }
        // Ready once the video server has seen the first list request and the state layout has
        // left LOADING, whether that page arrived or failed.
        AppHost.waitUntil { video.requests.any { it.path == "ps/shortplay/new_list" } && !loading(home!!) }
        return main to home!!
    }

    private fun <T : Fragment> find(activity: Activity, type: Class<T>): T? =
        find((activity as FragmentActivity).supportFragmentManager, type)

    /**
     * Searches depth-first through child managers, so a fragment nested in a tab's own manager is
     * found; the first match in manager order wins.
     */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /**
     * The controller's built models, footers and ads included, not only the views on screen.
     */
    private fun models(home: HomeFragment) = home.homeController.adapter.copyOfModels

    private fun titles(home: HomeFragment) = models(home).filterIsInstance<ShortPlayGridItemModel>().map { it.shortPlay.title }

    private fun loading(home: HomeFragment) = home.binding.stateLayout.state == StatusLayout.State.LOADING

    /**
     * The view must exist in the state layout (the !! fails the test otherwise), and isShown also
     * needs every parent visible.
     */
    private fun shown(home: HomeFragment, id: Int) = home.binding.stateLayout.findViewById<View>(id)!!.isShown

    /**
     * Only laid-out tab views are read, so the count grows as tabs arrive.
     */
    private fun tabs(home: HomeFragment) = (0 until home.binding.tabList.childCount)
        .map { home.binding.tabList.getChildAt(it).findViewById<TextView>(R.id.item_tab)!!.text.toString() }

    private fun children(home: HomeFragment) =
        (0 until home.binding.listView.childCount).map { home.binding.listView.getChildAt(it) }

    private fun scrollToEnd(home: HomeFragment) {
        // 100000 pixels is far past any seeded feed, so this reaches the end and triggers the next
        // page.
        home.binding.listView.scrollBy(0, 100_000)
        AppHost.idle()
    }

    @Test
    fun theHeaderOpensSearchAndMessagesAndTheChannelsComeFromTheServer() {
        api.addChannel(LocaleUtils.sectionId(Locale.ENGLISH), "Drama", "drama")
        val (main, _) = openTheater()
        val discover = find(main, DiscoverFragment::class.java)!!
        AppHost.waitUntil { discover.homeViewModel().listSubject.value != null }
        // The home channel always leads; the server's channels follow it.
        assertEquals(listOf("home", "Drama"), discover.homeViewModel().listSubject.value!!.map { (it as ChannelItem).name })
        val languages = main.resources.getStringArray(R.array.language_select_items)
        // The language button shows only when more than one language can be picked.
        assertEquals(languages.size > 1, discover.binding.languageImage.isVisible)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        discover.binding.searchBackground.performClick()
        assertEquals(SearchActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The guest account that the start registered passes the login gate.
        discover.binding.messageImage.performClick()
        val message = app.nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, message.component!!.className)
        assertEquals(2, message.getIntExtra("type", 0))
    }

    @Test
    fun aFailedChannelListLeavesTheHomeChannel() {
        api.addChannel(LocaleUtils.sectionId(Locale.ENGLISH), "Drama", "drama")
        // Only the next channel list request fails, leaving the list with the home channel alone.
        api.failNext("v1/index.channelList")
        val (main, _) = openTheater()
        val discover = find(main, DiscoverFragment::class.java)!!
        AppHost.waitUntil { discover.homeViewModel().listSubject.value != null }
        assertEquals(listOf("home"), discover.homeViewModel().listSubject.value!!.map { (it as ChannelItem).name })
    }

    @Test
    fun theGridShowsTheDramasOfTheSelectedCategoryTab() {
        VideoHost.dramas(romance, 1L..4L)
        VideoHost.dramas(revenge, 5L..6L)
        video.addCategory(VideoServer.Category(13, "Empty"))
        val (_, home) = openTheater()

        AppHost.waitUntil { tabs(home).size == 5 }
        // Hot and New come first, then the server's categories in the order they were added, the
        // empty one included.
        assertEquals(listOf("Hot", "New", "Romance", "Revenge", "Empty"), tabs(home))
        assertEquals(3, (home.binding.listView.layoutManager as GridLayoutManager).spanCount)
        assertEquals((1..4).map { "Romance $it" } + (5..6).map { "Revenge $it" }, titles(home))
        val first = home.binding.listView.getChildAt(0) as ShortPlayGridItem
        assertEquals("Romance 1", first.findViewById<TextView>(R.id.store_item_name)!!.text)
        assertEquals("Romance", first.findViewById<TextView>(R.id.store_item_class)!!.text)
        // Covers are fetched from the video server, so the first cover's request shows the grid
        // loaded its image.
        AppHost.waitUntil { video.requests.any { it.path == "cover/1.png" } }

        home.binding.tabList.getChildAt(3).performClick()
        AppHost.waitUntil { titles(home) == listOf("Revenge 5", "Revenge 6") }
        // Switching tabs asks for the list with that tab's category id, 12 for Revenge.
        assertEquals(12L, video.requests.last { it.path == "ps/shortplay/list" }.params.getJSONArray("category_ids").getLong(0))

        home.binding.tabList.getChildAt(4).performClick()
        AppHost.waitUntil { shown(home, R.id.state_empty_desc) }
    }

    @Test
    fun aPageFollowsAtTheEndUntilTheLastOneAndAFailedPageIsAskedForAgainOnATap() {
        VideoHost.dramas(romance, 1L..35L)
        val (_, home) = openTheater()
        // The 35 dramas come in pages of 15, 15 and 5.
        assertEquals(15, titles(home).size)

        video.failNext("ps/shortplay/new_list")
        scrollToEnd(home)
        AppHost.waitUntil { models(home).last() is LoadMoreFailedItemModel }
        assertEquals(15, titles(home).size)
        // A second scroll brings the failure footer into view so it can be tapped.
        scrollToEnd(home)
        val footer = children(home).first { it is LoadMoreFailedItem }
        footer.performClick()
        AppHost.waitUntil { titles(home).size == 30 }
        val pages = video.requests.filter { it.path == "ps/shortplay/new_list" }.map { it.params.getInt("page") }
        // Page 2 is asked for twice: the failed try and the retry from the tap.
        assertEquals(listOf(1, 2, 2), pages)

        scrollToEnd(home)
        AppHost.waitUntil { titles(home).size == 35 }
        AppHost.waitUntil { models(home).last() is LoadMoreEndedItemModel }
        scrollToEnd(home)
        AppHost.pass(500)
        // Four list requests in all (pages 1, 2, 2, 3): once the ended footer shows, scrolling to
        // the end asks for nothing more, even after AppHost.pass(500).
        assertEquals(4, video.requests.count { it.path == "ps/shortplay/new_list" })
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorWhoseRetryLoadsAndPullingRefreshes() {
        VideoHost.dramas(romance, 1L..2L)
        video.failNext("ps/shortplay/new_list")
        val (_, home) = openTheater()
        // openTheater returns on the failed first load too, since the layout leaves LOADING for
        // the error state.
        AppHost.waitUntil { shown(home, R.id.state_error_retry) }

        home.binding.stateLayout.findViewById<View>(R.id.state_error_retry)!!.performClick()
        AppHost.waitUntil { titles(home) == listOf("Romance 1", "Romance 2") }

        VideoHost.dramas(romance, 3L..3L)
        // Calling the refresh listener directly stands for a pull; the refresh spinner must be off
        // after the reload.
        HomeListener(home).onRefresh()
        AppHost.waitUntil { titles(home).size == 3 }
        assertFalse(home.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun thePickerSelectsThePickedCategorysTab() {
        VideoHost.dramas(romance, 1L..2L)
        VideoHost.dramas(revenge, 3L..3L)
        val (_, home) = openTheater()
        AppHost.waitUntil { tabs(home).size == 4 }

        home.binding.tabMoreButton.performClick()
        AppHost.idle()
        val sheet = find(home.childFragmentManager, HomeCategoryDialogFragment::class.java)!!
        // Header rows carry a title and category rows only their category, so the sheet lists the
        // All header, Hot, New, the genre header, then each category.
        val rows = sheet.adapter.data.map { it.title ?: it.category.name }
        assertEquals(listOf(sheet.getString(R.string.category_title_all), "Hot", "New",
            sheet.getString(R.string.category_title_genre), "Romance", "Revenge"), rows)

        // Child 5 is the Revenge row; picking it closes the sheet, checks the fourth tab and
        // reloads the grid with that category.
        sheet.binding.categoryList.getChildAt(5).performClick()
        AppHost.idle()
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals("Revenge", home.homeViewModel.currentCategory!!.category.name)
        assertTrue(home.tabAdapter.value.data[3].checked)
        AppHost.waitUntil { titles(home) == listOf("Revenge 3") }
    }

    @Test
    fun tappingADramaOpensThePlayerForItFromHome() {
        VideoHost.dramas(romance, 7L..8L)
        val (_, home) = openTheater()

        // Child 1 is the second drama, id 8, so the player must be started for 8 with home as its
        // source.
        home.binding.listView.getChildAt(1).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.cylemex.app.ui.player.DramaPlayActivity", intent.component!!.className)
        assertEquals(8L, intent.getLongExtra("drama_id", 0))
        assertEquals("home", intent.getStringExtra("source"))
    }

    @Test
    fun aNativeAdFollowsEveryIntervalItemsAsTheAdsConfigSays() {
        val config = mapOf("id" to "b_home_native", "page" to "home_native", "interval" to 4, "show_num" to 99, "version_id" to 1)
        // An interval of 4 puts an ad slot after every fourth drama.
        api.putAdsConfig("home_native", config, guest = false)
        VideoHost.dramas(romance, 1L..30L)
        val (_, home) = openTheater()
        AppHost.waitUntil { home.adInterval == 4 && home.adDelegate.value.hasAvailableAd("home_native") }

        // Refreshing once an ad is loaded rebuilds the feed with ads in it.
        HomeListener(home).onRefresh()
        AppHost.waitUntil { models(home).any { it is NativeAdItemModel } }
        scrollToEnd(home)
        AppHost.waitUntil { titles(home).size == 30 }
        // An ad goes after every 4th drama whose slot finds a loaded ad (one loads at a time).
        val feed = models(home).filter { it is ShortPlayGridItemModel || it is NativeAdItemModel }
        // For each ad, the number of dramas before it: an ad right after drama 4 gives 4, one
        // after drama 8 gives 8.
        val after = feed.indices.filter { feed[it] is NativeAdItemModel }.map { i -> feed.take(i).count { it is ShortPlayGridItemModel } }
        // At least two ads, each after a multiple of 4 dramas; the counts become the failure
        // message.
        assertTrue(after.toString(), after.size >= 2 && after.all { it % 4 == 0 })
        // The ad SDK stand-in renders it.
        home.binding.listView.scrollToPosition(models(home).indexOfFirst { it is NativeAdItemModel })
        AppHost.idle()
        val ad = children(home).first { it is NativeAdItem }
        assertTrue(ad.findViewById<View>(R.id.ad_render_view)!!.parent is ATNativeView)
    }

    @Test
    fun aDramaShownForASecondIsReportedOnce() {
        VideoHost.dramas(romance, 101L..109L)
        val (_, home) = openTheater()
        val sensors = SensorsDataAPI.sharedInstance()
        // Only this test's dramas are counted, read from the book_id property of item_show events.
        fun shows() = sensors.events.filter { it.name == "item_show" }.map { it.properties.getString("book_id") }
            .filter { it.toLong() in 101L..109L }

        // The first row is on screen; the rows below it are not.
        AppHost.waitUntil { shows().size == 3 }
        home.binding.listView.scrollBy(0, 40)
        // Scrolling down and back leaves the first row on screen while making the list check its
        // visible items again.
        home.binding.listView.scrollBy(0, -40)
        AppHost.pass(100)
        // The wait spans more than a second, both through AppHost and in real time, so a second
        // report would have arrived by now.
        Thread.sleep(1500)
        AppHost.pass(100)
        // Exactly three ids, each once: a repeated report of the first row would make the sorted
        // list longer.
        assertEquals(listOf("101", "102", "103"), shows().sorted())
    }
}
