/*
 * Robolectric tests that drive the search screen the way a person would: they start the app, tap
 * the discover page's search box, type or submit keywords and tap views. They then check which
 * fragments are shown, the Epoxy models, the requests the video server recorded and the analytics
 * events. Each test opens its own screen through openSearch, and helpers such as enter, searchFor
 * and back idle the main looper after acting, so the next assertion sees settled views. The api
 * and video servers outlive single tests, so setup empties them and each test stores only the
 * dramas and configuration it needs. Analytics events pile up in one shared SensorsDataAPI
 * instance, so events() only reads those recorded after the mark taken in setup.
 */
package com.cylemex.app.ui.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.deeplink.UrlRouter
import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.NativeAdItemModel
import app.ui.discover.DiscoverFragment
import com.bumptech.glide.Glide
import com.cylemex.app.ui.player.DramaPlayActivity
import com.cylemex.app.ui.search.hint.SearchHintFragment
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import elritix.io.component.widget.FlowLayout
import group.deny.app.widgets.StatusLayout
import localeutil.LocaleUtils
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
import searchui.SearchResultFragment
import searchui.SearchResultItemModel
import testsupport.AppHost
import testsupport.Dramas
import testsupport.VideoHost
import videoserver.VideoServer
import java.util.Locale

/** The search screen from the theater header's search box, with dramas stored in the video service stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val api = AppHost.api
    private val video = VideoHost.server
    /**
     * The shared analytics instance keeps every event of the process, so its list keeps growing
     * from test to test.
     */
    private val sensors = SensorsDataAPI.sharedInstance()
    /** The analytics events that earlier tests of the class recorded. */
    private var earlier = 0

    /**
     * The servers are built once for the class; the per-test setup below empties them again before
     * each test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            AppHost.freshApi()
            VideoHost.fresh()
        }
    }

    /**
     * Clears Glide, the api server and the video server, then waits before taking the event mark,
     * so that late reports from the previous test land before the mark and not after it.
     */
    @Before
    fun emptyServers() {
        Glide.tearDown()
        api.reset()
        VideoHost.fresh()
        // An earlier test's pages report what they showed a second later.
        Thread.sleep(2_000)
        // Taken after the sleep: if 40 events exist by now, events() drops those 40 and sees only
        // this test's events.
        earlier = sensors.events.size
    }

    /** The app started and the search screen opened from the theater header's search box. */
    private fun openSearch(): SearchActivity {
        // The discover page can be nested inside other fragments, so the wait searches the whole
        // fragment tree, and the click only happens once the page exists.
        val main = AppHost.openMain()
        AppHost.waitUntil { fragments(main).any { it is DiscoverFragment } }
        (fragments(main).first { it is DiscoverFragment } as DiscoverFragment).binding.searchBackground.performClick()
        return AppHost.next() as SearchActivity
    }

    private fun fragments(activity: Activity): List<Fragment> {
        // Depth-first walk that lists each fragment before its children; for example, a
        // MainFragment holding a DiscoverFragment gives [MainFragment, DiscoverFragment].
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as FragmentActivity).supportFragmentManager)
    }

    private fun type(search: SearchActivity, text: String) {
        // Setting the text runs the field's text listeners; idling lets the cancel button's
        // visibility follow before anyone reads it.
        search.binding.searchView.setText(text)
        AppHost.idle()
    }

    /** Types [text] and presses the keyboard's search key. */
    private fun enter(search: SearchActivity, text: String) {
        type(search, text)
        // Sends the keyboard's search action straight to the field's editor listener, as pressing
        // the search key would.
        search.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idle()
    }

    /**
     * Null while no results page is attached, which the tests use to tell that the hints are
     * showing again.
     */
    private fun result(search: SearchActivity) =
        search.supportFragmentManager.findFragmentByTag("SearchResultFragment") as SearchResultFragment?

    private fun hint(search: SearchActivity) =
        search.supportFragmentManager.findFragmentByTag("SearchHintFragment") as SearchHintFragment

    /**
     * A snapshot of the adapter's models: result cards, native ads and load-more footers alike.
     */
    private fun models(result: SearchResultFragment) = result.controller.adapter.copyOfModels

    private fun titles(result: SearchResultFragment) =
        models(result).filterIsInstance<SearchResultItemModel>().map { it.shortPlay.title }

    private fun state(result: SearchResultFragment) = result.binding.resultStatus.state

    /** The results of [keyword], entered in the field, once they show. */
    private fun searchFor(search: SearchActivity, keyword: String, count: Int): SearchResultFragment {
        enter(search, keyword)
        // Waits on both the keyword and the count, because later searches reuse the same results
        // page, and titles left over from the earlier keyword would otherwise satisfy the wait.
        AppHost.waitUntil { result(search)?.let { it.keyword == keyword && titles(it).size == count } == true }
        return result(search)!!
    }

    private fun back(search: SearchActivity) {
        search.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
    }

    /** A finger's tap at the middle of [view], given to its window's root as the screen would. */
    private fun tap(view: View) {
        // The view's top-left corner in window coordinates plus half its size gives its center; a
        // 200x60 view at (40, 300) is tapped at (140, 330). The touch goes through the root, so
        // the view tree decides which child takes it, unlike performClick.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        AppHost.tap(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /**
     * Reads each child's word view in layout order; it serves both the history rows and the
     * trending words.
     */
    private fun rowTexts(flow: FlowLayout) = (0 until flow.childCount).map {
        flow.getChildAt(it).findViewById<TextView>(R.id.item_history_word)!!.text.toString()
    }

    /**
     * Event properties after the setup mark, in recording order, limited to one event name.
     */
    private fun events(name: String) = sensors.events.drop(earlier).filter { it.name == name }.map { it.properties }

    /** The exposures of the hint page's popular dramas (ui type 8168), by drama id. */
    private fun popularShows() = events("item_show").filter { it.optInt("ui_type") == 8168 }.map { it.getLong("book_id") }.sorted()

    /**
     * Removes and returns the next recorded start intent, so each call consumes one; it fails when
     * nothing was started.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    @Test
    fun typingShowsClearEnterSearchesALaterSearchTheNewKeywordAndBackLeaves() {
        Dramas.store(1, "Love", 10)
        Dramas.store(2, "Moon", 10)
        val search = openSearch()
        val cancel = search.binding.searchViewCancel

        // Blank input keeps the cancel button hidden, while real text shows it.
        type(search, "   ")
        assertEquals(View.GONE, cancel.visibility)
        type(search, "Love")
        assertEquals(View.VISIBLE, cancel.visibility)
        val first = searchFor(search, "Love", 1)
        assertEquals(listOf("Love"), titles(first))
        assertTrue(events("search").any { it.getString("keyword") == "Love" })
        // A later search in the same screen searches the new keyword in the same results page.
        val second = searchFor(search, "Moon", 1)
        // The second search runs inside the very same results fragment instance.
        assertTrue(first === second)
        assertEquals(listOf("Moon"), titles(second))
        assertEquals("Moon", search.binding.searchView.text.toString())

        // The cancel button empties the field, gives it focus and hides itself.
        cancel.performClick()
        assertEquals("", search.binding.searchView.text.toString())
        assertTrue(search.binding.searchView.isFocused)
        assertEquals(View.GONE, cancel.visibility)
        // An empty keyword leaves the results for the hints.
        enter(search, "")
        assertNull(result(search))
        searchFor(search, "Love", 1)
        // Back leaves the results, then the screen (the toolbar's back button alike).
        back(search)
        assertNull(result(search))
        assertTrue(hint(search).isVisible)
        // The toolbar's only ImageButton is taken as its back button; single() fails if there are
        // none or several.
        Dramas.views(search.binding.toolbar, ImageButton::class.java).single().performClick()
        AppHost.idle()
        assertTrue(search.isFinishing)
    }

    @Test
    fun aDeepLinkWithAKeywordOpensTheScreenSearchingIt() {
        Dramas.store(7, "Sunrise", 10)
        val main = AppHost.openMain()
        // The router starts an intent that Robolectric only records. The next lines resolve which
        // activity handles it through the package manager and start that activity directly.
        UrlRouter.openUrl(main, "novelyouth://navigator/search?keyword=Sunrise")
        val intent = started()
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val search = AppHost.start(intent.setClassName(app, target)) as SearchActivity

        // The deep link's keyword is searched and written into the field without the search key
        // being pressed.
        AppHost.waitUntil { result(search)?.let { titles(it) == listOf("Sunrise") } == true }
        assertEquals("Sunrise", search.binding.searchView.text.toString())
    }

    @Test
    fun searchedKeywordsShowNewestFirstCutAndTheirRowsSearchRemoveAndClear() {
        val search = openSearch()
        // This keyword is 30 characters long; its first 20 are "A very long keyword " (with the
        // trailing space), so its row reads that text followed by "...".
        val long = "A very long keyword for dramas"
        // Each keyword is stored before the next search, as a person types them one after another.
        (1..10).forEach {
            enter(search, "word $it")
            // Waiting for each keyword to reach the head of the history keeps the stored order the
            // same as the typing order.
            AppHost.waitUntil { hint(search).historyKeywords.firstOrNull() == "word $it" }
        }
        // The eleventh keyword: with 10 rows shown, "word 1" falls out of view.
        enter(search, long)
        back(search)
        val hint = hint(search)
        val rows = hint.binding.historyContainer
        // Waits for 10 rows and for the long keyword to replace "word 10" at the top.
        AppHost.waitUntil { rows.childCount == 10 && rowTexts(rows)[0] != "word 10" }

        // The last 10, newest first, cut at 20 characters.
        assertEquals(listOf(long.substring(0, 20) + "...") + (10 downTo 2).map { "word $it" }, rowTexts(rows))
        // A tap on a row searches its keyword.
        tap(rows.getChildAt(1))
        // Row 1 is "word 10"; searching it makes that search current and writes it into the field.
        AppHost.waitUntil { result(search)?.keyword == "word 10" }
        assertEquals("word 10", search.binding.searchView.text.toString())
        back(search)
        // Its "x" removes that keyword alone.
        AppHost.waitUntil { rowTexts(rows)[0] == "word 10" }
        // Row 1 now holds the long keyword. After its "x" is tapped, "word 1" comes back into the
        // ten rows, so the stored history holds more keywords than the rows show.
        tap(rows.getChildAt(1).findViewById<View>(R.id.item_history_clear)!!)
        AppHost.waitUntil { rowTexts(rows)[1] == "word 9" }
        // Tapping the "x" does not also start a search of its row.
        assertNull(result(search))
        assertEquals((10 downTo 1).map { "word $it" }, rowTexts(rows))
        // Clear-all removes every keyword and hides the history.
        hint.binding.historyClearAll.performClick()
        AppHost.waitUntil { rows.childCount == 0 }
        assertEquals(View.GONE, hint.binding.historyTitle.visibility)
    }

    @Test
    fun popularDramasFillTheGridPlayOnATapAreReportedOnceAndTrendingWordsSearch() {
        (101L..114L).forEach { Dramas.store(it, "Drama $it", 8, collects = 200 - it.toInt()) }
        // Fewer collects stand for more popularity here: drama 101 has 99 collects and drama 114
        // has 86, so the grid's 12 are 101 to 112.
        Dramas.store(20, "Ocean", 8)
        // Trending words are stored per locale section, so they are filed under the English
        // section the screen asks for.
        val section = LocaleUtils.sectionId(Locale.ENGLISH)
        api.addHotKeyword(section, "Ocean")
        api.addHotKeyword(section, "Drama 101")
        val search = openSearch()
        val hint = hint(search)
        // Waits for both the popular grid and the two trending words, which load on their own.
        AppHost.waitUntil { hint.mAdapter.data.size == 12 && hint.binding.hotContainer.childCount == 2 }

        // The 12 most popular, 3 to a row.
        assertEquals((101..112).map { "Drama $it" }, hint.mAdapter.data.map { it.title })
        assertEquals(3, (hint.binding.recommendList.layoutManager as GridLayoutManager).spanCount)
        // Each card is reported once, a second after it showed, also when the page reloads (as on resume).
        AppHost.waitUntil { popularShows().size == 12 }
        // Counts the requests that load the popular grid (page size 12), so that a reload shows up
        // as a higher count.
        val popularRequests = { video.requests.count { it.path == "ps/shortplay/list" && it.params.optInt("page_size") == 12 } }
        val before = popularRequests()
        // Reloads the popular grid, as a return to the page would.
        hint.hintViewModel.refresh()
        AppHost.waitUntil { popularRequests() > before }
        // Waits past the one-second report delay, so any second report of the reloaded cards would
        // be recorded before the checks below.
        Thread.sleep(1_200)
        AppHost.pass(100)
        // Each id from 101 to 112 appears exactly once; a repeated exposure would show up as a
        // duplicate in the sorted list.
        assertEquals((101L..112L).toList(), popularShows())
        assertEquals(1, events("recommend_show").size)

        // Position 2 is the third card, drama 103.
        hint.binding.recommendList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val play = started()
        assertEquals(DramaPlayActivity::class.java.name, play.component!!.className)
        assertEquals(103L, play.getLongExtra(DramaPlayActivity.EXTRA_DRAMA_ID, 0))
        // The popular grid starts playback with the source "search_explore", while the results
        // list uses "search".
        assertEquals("search_explore", play.getStringExtra(DramaPlayActivity.EXTRA_SOURCE))
        assertEquals("103", events("item_click").single().getString("book_id"))

        // A trending word searches it.
        assertEquals(listOf("Ocean", "Drama 101"), rowTexts(hint.binding.hotContainer))
        tap(hint.binding.hotContainer.getChildAt(0))
        AppHost.waitUntil { result(search)?.let { titles(it) == listOf("Ocean") } == true }
        assertEquals("Ocean", events("trending_keyword_click").single().getString("keyword"))
    }

    @Test
    fun resultsComePageByPageWithANativeAdEveryIntervalAndATapPlaysTheDrama() {
        // Ads every 4 results; show_num is set high so the count stays within it on this page.
        val config = mapOf("id" to "b_search_native", "page" to "search_results_native", "interval" to 4,
            "show_num" to 99, "version_id" to 1)
        api.putAdsConfig("search_results_native", config, guest = false)
        (1L..20L).forEach { Dramas.store(it, "Love", 10) }
        Dramas.store(30, "Loves", 10)
        val search = openSearch()
        // Waits until the ad config has been fetched, so the results can place ads from the first
        // page on.
        AppHost.waitUntil { api.requests.any { it.path == "v1/ads.list_new" } }
        // The first page brings 15 results; scrolling to the end loads the remaining 5.
        val result = searchFor(search, "Love", 15)

        // More pages as the list nears its end, and the end footer after the last.
        result.binding.searchResultList.scrollBy(0, 100_000)
        AppHost.idle()
        AppHost.waitUntil { titles(result).size == 20 }
        assertTrue(models(result).last() is LoadMoreEndedItemModel)
        // Exactly two search pages were asked for: no page before the end was requested twice, and
        // none after it.
        assertEquals(listOf(1, 2), video.requests.filter { it.path == "ps/shortplay/search" }.map { it.params.optInt("page") })
        // A native ad goes after every 4th result whose slot finds a loaded ad.
        val feed = models(result).filter { it is SearchResultItemModel || it is NativeAdItemModel }
        // For each ad, the number of result cards before it; ads after the 4th and 8th results
        // give [4, 8]. The assertion message prints this list when it fails.
        val after = feed.indices.filter { feed[it] is NativeAdItemModel }.map { i -> feed.take(i).count { it is SearchResultItemModel } }
        assertTrue(after.toString(), after.size >= 2 && after.all { it % 4 == 0 })

        // Scrolls back so that position 0 has a bound view holder to click.
        result.binding.searchResultList.scrollToPosition(0)
        AppHost.idle()
        result.binding.searchResultList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = started()
        assertEquals(1L, play.getLongExtra(DramaPlayActivity.EXTRA_DRAMA_ID, 0))
        assertEquals("search", play.getStringExtra(DramaPlayActivity.EXTRA_SOURCE))
        val click = events("search_book_click").single()
        assertEquals("1", click.getString("book_id"))
        assertEquals("Love", click.getString("keyword"))
    }

    @Test
    fun aFailedPageShowsTheFailedFooterAndIsAskedForAgain() {
        (1L..20L).forEach { Dramas.store(it, "Love", 10) }
        val search = openSearch()
        val result = searchFor(search, "Love", 15)

        // Only the next search request fails, so the retry below succeeds.
        video.failNext("ps/shortplay/search")
        result.binding.searchResultList.scrollBy(0, 100_000)
        AppHost.waitUntil { models(result).last() is LoadMoreFailedItemModel }
        // Moving up and back down again reaches the end of the list once more, which asks for page
        // 2 again.
        result.binding.searchResultList.scrollBy(0, -200)
        result.binding.searchResultList.scrollBy(0, 100_000)
        AppHost.waitUntil { titles(result).size == 20 }
        // Page 2 was requested twice: the failed attempt and the retry.
        assertEquals(listOf(1, 2, 2), video.requests.filter { it.path == "ps/shortplay/search" }.map { it.params.optInt("page") })
    }

    @Test
    fun aFailedFirstPageShowsItsErrorWithRetryAndNoMatchTheEmptyState() {
        Dramas.store(1, "Love", 10)
        val search = openSearch()
        // The first page itself fails, so the results page shows its error state instead of a
        // footer.
        video.failNext("ps/shortplay/search")
        enter(search, "Love")
        AppHost.waitUntil { result(search)?.let { state(it) == StatusLayout.State.ERROR } == true }
        val result = result(search)!!
        // The error text comes from the failed response.
        assertEquals("failure 10001", result.binding.resultStatus.findViewById<TextView>(R.id.state_error_desc)!!.text.toString())

        result.binding.resultStatus.findViewById<View>(R.id.state_error_retry)!!.performClick()
        AppHost.waitUntil { titles(result) == listOf("Love") }
        assertEquals(StatusLayout.State.CONTENT, state(result))
        // A new keyword with no match, in the same results page, turns it to the empty state.
        enter(search, "Nothing")
        AppHost.waitUntil { state(result) == StatusLayout.State.EMPTY }
    }

    @Test
    fun aDramaWithoutCategoriesShowsInThePopularGridAndTheResults() {
        // A drama stored with an empty category list.
        video.addDrama(VideoServer.Drama(1, "Love", emptyList(), 10, true))
        val search = openSearch()
        val hint = hint(search)
        // Waits until the first popular card is bound, which shows the grid accepts the drama.
        AppHost.waitUntil { hint.binding.recommendList.findViewHolderForAdapterPosition(0) != null }

        val result = searchFor(search, "Love", 1)
        AppHost.idle()
        assertEquals(listOf("Love"), titles(result))
        assertTrue(Dramas.texts(search).contains("Love"))
    }
}
