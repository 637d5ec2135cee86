/*
 * Drives the my-list tab (CollectFragment) and the watch-history screen under Robolectric against
 * two servers: AppHost.api for user data and VideoHost.server for drama details. Collects and
 * watch records are written straight into the local read repository, the way the player writes
 * them, and the test then opens the tab or the history screen and waits on its adapter. The tests
 * check newest-first order, entries whose drama the video service lacks being dropped and reported
 * through v1/dj/data_del, error and retry states, the paged recommendation grid shown when nothing
 * is collected, and edit-mode deletes that keep local records when the server delete fails. They
 * also check that collects and watch records are pulled and pushed when the main screen starts.
 * Both servers are created once per class and reset before every test, so their request logs start
 * empty.
 */
package com.cylemex.app.ui.collect

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.data.AppDataProvider
import app.model.CollectEntry
import com.cylemex.app.ui.history.DeleteHistoryDialog
import com.cylemex.app.ui.history.HistoryActivity
import com.cylemex.app.ui.history.HistoryFragment
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.player.DramaPlayActivity
import com.elritix.data.DramaCollectTask
import com.novelyouth.app.R
import group.deny.app.widgets.StatusLayout
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost
import testsupport.Dramas
import testsupport.VideoHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The my-list tab, the watch-history screen and their sync with the server. */
@RunWith(RobolectricTestRunner::class)
class MyListTest {
    /**
     * The shared AppHost server; its request log is read by dataDeletes and the sync test.
     */
    private val api = AppHost.api

    @Before
    fun emptyServers() {
        // Both servers are reset because each test reads both request logs and stores dramas on
        // the video server.
        api.reset()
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

    /** Collects dramas as the player does: drama_collect rows of the signed-in user. */
    private fun collect(vararg entries: CollectEntry) = entries.forEach {
        // blockingAwait makes the write finish before the test goes on to open or check a screen;
        // subscribeOn keeps the repository call on the io scheduler.
        AppDataProvider.createReadRepository().userCollectDrama(it).subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** Watch records as the player writes them (drama_record). */
    private fun watch(vararg entries: CollectEntry) = entries.forEach {
        // Runs the player's DramaCollectTask synchronously on the io scheduler, so the record
        // exists before the history screen loads.
        Completable.fromAction(DramaCollectTask(AppDataProvider.createReadRepository(), it, 0))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * Looked up by tag on each call, so it finds the fragment attached to the given activity.
     */
    private fun mainFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    private fun collectTab(main: MainActivity): CollectFragment {
        // Selecting the item shows CollectFragment; idle commits the transaction before single()
        // looks it up.
        mainFragment(main).binding.navigationView.selectedItemId = R.id.main_bottom_nav_collect
        AppHost.idle()
        return mainFragment(main).childFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
    }

    /** The history screen opened from the my-list tab. */
    private fun history(main: MainActivity): HistoryFragment {
        // The history link starts HistoryActivity; idle lets the start happen and AppHost.next
        // returns the created activity.
        collectTab(main).binding.tvHistory.performClick()
        AppHost.idle()
        return historyPage(AppHost.next()!!)
    }

    private fun historyPage(activity: Activity): HistoryFragment =
        (activity as HistoryActivity).supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()

    private fun state(layout: StatusLayout): StatusLayout.State = layout.state

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
     * start; !! fails the test when nothing was started.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    /**
     * Bodies of every data_del request, used to see which drama ids the app asked the server to
     * remove.
     */
    private fun dataDeletes(): List<String> = api.requests.filter { it.path == "v1/dj/data_del" }.map { it.body }

    @Test
    fun myListShowsTheCollectedDramasNewestFirstAndATapPlaysFromTheirEpisode() {
        Dramas.store(1, "Alpha", 10)
        Dramas.store(2, "Beta", 5)
        val main = AppHost.openMain() as MainActivity
        // CollectEntry(episode, progress, …, dramaId, time): drama 1 at episode 3, progress 20;
        // drama 2 at episode 5; drama 99, which the video server lacks, is newest but must be
        // dropped.
        collect(CollectEntry(3, 20, 53, 1, 1_000), CollectEntry(5, 7, 53, 2, 2_000), CollectEntry(1, 0, 53, 99, 3_000))
        val tab = collectTab(main)
        // Two rows, not three, because drama 99 has no details on the video server.
        AppHost.waitUntil { tab.collectAdapter.data.size == 2 }

        // Beta's time of 2 000 is newer than Alpha's 1 000, so it comes first.
        assertEquals(listOf("Beta", "Alpha"), tab.collectAdapter.data.map { it.shortPlay.title })
        // Beta's episode 5 of 5 shows "All watched", while Alpha's episode 3 of 10 shows "Watched
        // EP 3 / 10".
        assertTrue(Dramas.texts(main).containsAll(listOf("Beta", "All watched", "Alpha", "Watched EP 3 / 10")))
        // The dropped drama 99 is also deleted on the server, with its id in a JSON array in the
        // request body.
        AppHost.waitUntil { dataDeletes().any { it.contains("[99]") } }
        // Position 1 is Alpha, so the play intent carries drama 1, episode 3 and progress 20.
        tab.binding.collectList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val play = started()
        assertEquals(DramaPlayActivity::class.java.name, play.component!!.className)
        assertEquals(1L, play.getLongExtra(DramaPlayActivity.EXTRA_DRAMA_ID, 0))
        assertEquals(3, play.getIntExtra(DramaPlayActivity.EXTRA_EPISODE, 0))
        assertEquals(20, play.getIntExtra(DramaPlayActivity.EXTRA_PROGRESS, 0))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        Dramas.store(1, "Alpha", 10)
        val main = AppHost.openMain() as MainActivity
        collect(CollectEntry(2, 0, 53, 1, 1_000))
        // Only the next drama list request fails, so the tab shows ERROR and the retry below
        // succeeds.
        VideoHost.server.failNext("ps/shortplay/list")
        val tab = collectTab(main)
        AppHost.waitUntil { state(tab.binding.collectListState) == StatusLayout.State.ERROR }

        tab.binding.collectListState.findViewById<View>(R.id.state_error_retry)!!.performClick()
        AppHost.waitUntil { tab.collectAdapter.data.size == 1 }

        assertEquals(StatusLayout.State.CONTENT, state(tab.binding.collectListState))
    }

    @Test
    fun withNothingCollectedPopularDramasShowPageByPageAndATapPlaysOne() {
        (1L..14L).forEach { Dramas.store(it, "Drama $it", 8, collects = 100 - it.toInt()) }
        val tab = collectTab(AppHost.openMain() as MainActivity)
        AppHost.waitUntil { state(tab.binding.collectListState) == StatusLayout.State.EMPTY_RECOMMEND }
        val grid = tab.binding.collectListState.findViewById<RecyclerView>(R.id.state_empty_recommend)!!

        // Row 0 holds the empty-state link and row 1 the title, so 14 items are those 2 rows plus
        // 12 dramas of the first page.
        assertEquals(14, tab.recommendAdapter.data.size)
        assertEquals("You may also like", tab.recommendAdapter.data[1].title)
        assertEquals("Drama 1", tab.recommendAdapter.data[2].shortPlay!!.title)
        // Row 3 is the second drama by collect count, so the play intent carries id 2.
        AppHost.tapRow(grid, 3)
        val play = started()
        assertEquals(2L, play.getLongExtra(DramaPlayActivity.EXTRA_DRAMA_ID, 0))
        assertEquals("other", play.getStringExtra(DramaPlayActivity.EXTRA_SOURCE))

        grid.scrollToPosition(14)
        // Scrolling to the last row loads page 2, which adds the remaining 2 of the 14 dramas: 14
        // + 2 = 16.
        AppHost.waitUntil { tab.recommendAdapter.data.size == 16 }
        // The list requests carry page numbers 1 and 2, one request per page.
        assertEquals(listOf(1, 2), VideoHost.server.requests.filter { it.path == "ps/shortplay/list" }
            .map { it.params.optInt("page") })
        grid.scrollToPosition(0)
        AppHost.idle()
        // Row 0 must be laid out again after scrolling back before its link can be found; tapping
        // it starts a third list request.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.state_empty_link)!!.performClick()
        AppHost.waitUntil { VideoHost.server.requests.count { it.path == "ps/shortplay/list" } == 3 }
    }

    @Test
    fun historyListsTheWatchRecordsNewestFirstAndATapPlaysFromTheRecord() {
        Dramas.store(1, "Alpha", 10)
        Dramas.store(2, "Beta", 5)
        val main = AppHost.openMain() as MainActivity
        // Real current time is used because the row shows the watch time formatted, which the
        // assertion below compares.
        val watched = System.currentTimeMillis()
        // Drama 2 is newest, drama 1 a minute older, and drama 99 is dropped as on the my-list
        // tab.
        watch(CollectEntry(4, 12, 53, 1, watched - 60_000), CollectEntry(5, 3, 53, 2, watched), CollectEntry(1, 0, 53, 99, 1_000))
        val page = history(main)
        AppHost.waitUntil { page.adapter.data.size == 2 }

        assertEquals(listOf("Beta", "Alpha"), page.adapter.data.map { it.shortPlay.title })
        // Same pattern and locale as the row's time label, so the formatted strings match.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(watched))
        assertTrue(Dramas.texts(page.requireActivity()).containsAll(listOf("Watch history", time, "All watched", "Watched EP 4 / 10")))
        AppHost.waitUntil { dataDeletes().any { it.contains("[99]") } }
        // Row 1 is Alpha, whose record holds episode 4 and progress 12.
        AppHost.tapRow(page.binding.historyList, 1)
        val play = started()
        assertEquals(1L, play.getLongExtra(DramaPlayActivity.EXTRA_DRAMA_ID, 0))
        assertEquals(4, play.getIntExtra(DramaPlayActivity.EXTRA_EPISODE, 0))
        assertEquals(12, play.getIntExtra(DramaPlayActivity.EXTRA_PROGRESS, 0))
        // History plays carry source "history", while recommendation plays carry "other".
        assertEquals("history", play.getStringExtra(DramaPlayActivity.EXTRA_SOURCE))
    }

    @Test
    fun historyShowsTheEmptyStateWithoutRecordsAndTheErrorStateWithRetry() {
        Dramas.store(1, "Alpha", 10)
        val main = AppHost.openMain() as MainActivity
        val empty = history(main)
        AppHost.waitUntil { state(empty.binding.historyListState) == StatusLayout.State.EMPTY }
        // With no records the edit item is hidden, since there is nothing to select.
        assertTrue(!empty.binding.toolbar.menu.getItem(0).isVisible)

        watch(CollectEntry(2, 0, 53, 1, 1_000))
        // The open history page shows a record written after it loaded, without being reopened.
        AppHost.waitUntil { empty.adapter.data.size == 1 }
        VideoHost.server.failNext("ps/shortplay/list")
        // A second history screen is started so its first list load hits the failure queued just
        // before.
        val failed = historyPage(AppHost.start(Intent(main, HistoryActivity::class.java)))
        AppHost.waitUntil { state(failed.binding.historyListState) == StatusLayout.State.ERROR }
        failed.binding.historyListState.findViewById<View>(R.id.state_error_retry)!!.performClick()
        AppHost.waitUntil { failed.adapter.data.size == 1 }
        assertEquals(StatusLayout.State.CONTENT, state(failed.binding.historyListState))
    }

    @Test
    fun historyEditModeDeletesTheTickedRecordsHereAndOnTheServer() {
        (1L..3L).forEach { Dramas.store(it, "Drama $it", 10) }
        val main = AppHost.openMain() as MainActivity
        // Server-side records are keyed by the signed-in user's id, read after openMain has signed
        // in.
        val user = AppDataProvider.currentUserId()
        (1L..3L).forEach {
            // Times of 1 000, 2 000 and 3 000 put drama 3 in row 0 and drama 1 in row 2; each
            // local record has a server twin so deletes can be checked on both sides.
            watch(CollectEntry(2, 5, 53, it, it * 1_000))
            api.putWatchRecord(user, ApiServer.DramaRecord(it, 2, 5))
        }
        val page = history(main)
        AppHost.waitUntil { page.adapter.data.size == 3 }
        val binding = page.binding

        // Enters edit mode as the toolbar's edit item does; idle lets the select bar appear.
        binding.toolbar.menu.performIdentifierAction(R.id.history_manager_edit, 0)
        AppHost.idle()
        assertEquals(View.VISIBLE, binding.selectGroup.visibility)
        binding.selectAllGroup.performClick()
        AppHost.idle()
        assertEquals("Delete (3)", binding.historyDeleteCb.text.toString())
        // Tapping row 2 in edit mode unticks drama 1, so the count drops to 2 and drama ids 3 and
        // 2 stay selected.
        AppHost.tapRow(binding.historyList, 2)
        assertEquals("Delete (2)", binding.historyDeleteCb.text.toString())
        assertEquals(setOf(3L, 2L), page.adapter.selectedIds.toSet())

        // The server delete fails once, so the first confirm must leave all 3 local records and
        // stay in edit mode.
        api.failNext("v1/dj/read_del")
        confirmDelete(page)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "failure" }
        assertEquals(3, Dramas.records().size)
        assertEquals(View.VISIBLE, binding.selectGroup.visibility)

        // The second confirm succeeds: edit mode closes, and drama 1 is the only record left
        // locally and on the server.
        confirmDelete(page)
        AppHost.waitUntil { binding.selectGroup.visibility == View.GONE }
        AppHost.waitUntil { page.adapter.data.size == 1 }
        assertEquals(listOf(1L), Dramas.records().map { it.dramaId })
        assertEquals(listOf(1L), api.watchRecords(user).map { it.dramaId })

        // Deleting the last record empties the list and hides the edit button.
        binding.toolbar.menu.performIdentifierAction(R.id.history_manager_edit, 0)
        AppHost.idle()
        binding.selectAllGroup.performClick()
        confirmDelete(page)
        AppHost.waitUntil { page.adapter.data.isEmpty() }
        assertEquals(StatusLayout.State.EMPTY, state(binding.historyListState))
        assertFalse(binding.toolbar.menu.getItem(0).isVisible)
    }

    /**
     * Opens the delete dialog as a child fragment of the page, checks its prompt and confirms;
     * idle lets the delete start.
     */
    private fun confirmDelete(page: HistoryFragment) {
        page.binding.historyDelete.performClick()
        AppHost.idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<DeleteHistoryDialog>().single()
        assertEquals("Delete the selected dramas from your history?", dialog.binding.deleteHint.text.toString())
        dialog.binding.delete.performClick()
        AppHost.idle()
    }

    @Test
    fun collectsAndHistoryAreSyncedWithTheServer() {
        Dramas.store(5, "Five", 10)
        // The pulled record's drama is one the video service has: the mine tab drops records of dramas it lacks.
        Dramas.store(7, "Seven", 10)
        AppHost.openMain()
        val user = AppDataProvider.currentUserId()
        // A local record of drama 5 made before the main screen restarts, to be pushed to the
        // server.
        watch(CollectEntry(3, 9, 53, 5, 1_000))
        // A server collect of drama 6 and a server watch record of drama 7, to be pulled into
        // local storage.
        api.putCollect(user, ApiServer.DramaRecord(6, 4, 30))
        api.putWatchRecord(user, ApiServer.DramaRecord(7, 2, 11))
        val app = RuntimeEnvironment.getApplication()

        // Starting MainActivity again runs the sync; the collect of drama 6 is pulled and record 5
        // is pushed with episode 3 and second 9.
        val main = AppHost.start(Intent(app, MainActivity::class.java)) as MainActivity
        AppHost.waitUntil { Dramas.collects().any { it.dramaId == 6L && it.episode == 4 && it.progress == 30 } }
        AppHost.waitUntil { api.watchRecords(user).any { it.dramaId == 5L && it.episode == 3 && it.second == 9 } }
        // The watch record of drama 7 is pulled only once the mine tab is shown.
        mainFragment(main).binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.waitUntil { Dramas.records().any { it.dramaId == 7L && it.episode == 2 && it.progress == 11 } }
    }
}
