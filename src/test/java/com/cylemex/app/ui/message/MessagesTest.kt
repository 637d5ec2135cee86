/*
 * Robolectric tests for three features: the message centre reached from the main screen,
 * registering the Firebase push token with the server, and the reminder to turn notifications on.
 * message() seeds messages into the scripted server for the current user. openMessages opens the
 * centre from the discover header, and loaded() waits for the NotificationFragment's first page or
 * its error state before any assertion. The list is read two ways: through the fragment's
 * controller, which holds only messages (titles, statuses), and through rendered adapter rows,
 * where row 0 is the header (row, texts). Analytics checks count only events tracked after the
 * per-test snapshot in tracked.
 */
package com.cylemex.app.ui.message

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apiserver.ApiServer
import app.data.AppDataProvider
import app.deeplink.UrlRouter
import app.epoxy.models.LoadMoreEndedItemModel
import app.ui.discover.DiscoverFragment
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.main.NoticeTipsDialog
import com.cylemex.app.ui.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.messaging.FirebaseMessaging
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import group.deny.app.widgets.StatusLayout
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
import testsupport.AppHost
import testsupport.Dramas
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The message centre, the push token and the push-permission reminder. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val api = AppHost.api
    /**
     * A getter, so every use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The analytics events tracked before this test (the analytics stand-in keeps them for the run). */
    private var tracked = 0

    @Before
    fun emptyServer() {
        api.reset()
        // Stores how many events exist now; events() drops that many, so earlier tests' events
        // never match.
        tracked = SensorsDataAPI.sharedInstance().events.size
    }

    companion object {
        /**
         * Seconds in a day; message times and expiry are epoch seconds, as returned by now().
         */
        private const val DAY = 86_400L

        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun user() = AppDataProvider.currentUserId()

    /**
     * Creation time is now() - ago, so a larger ago means an older message; status 0 is unread and
     * 1 read. The default type 2 is the one openMessages lists, while type 1 messages stay out of
     * that list.
     */
    private fun message(id: Int, title: String, content: String = "", type: Int = 2, ago: Long = 0, status: Int = 0,
                        link: String = "", bookId: Int = 0, bookName: String = "", expireTime: Long = 0) =
        api.addMessage(user(), ApiServer.Message(id, type, title, content, now() - ago, link, bookId = bookId,
            bookName = bookName, expireTime = expireTime, status = status))

    /**
     * Depth-first search through each fragment and its children; returns the first match in
     * fragment order, or null when none matches.
     */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun <T : Fragment> find(activity: Activity, type: Class<T>): T? =
        find((activity as FragmentActivity).supportFragmentManager, type)

    private fun discover(main: Activity): DiscoverFragment {
        // Waits until the page is resumed, so its binding is ready to click.
        AppHost.waitUntil { find(main, DiscoverFragment::class.java)?.isResumed == true }
        return find(main, DiscoverFragment::class.java)!!
    }

    /** The message centre opened by the theater header's message button, once its first page is in. */
    private fun openMessages(main: Activity): NotificationFragment {
        discover(main).binding.messageImage.performClick()
        // The click starts a new activity, which AppHost.next returns.
        return loaded(AppHost.next()!!)
    }

    private fun loaded(activity: Activity): NotificationFragment {
        val page = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("NotificationFragment") as NotificationFragment
        // Returns on either a first page or the ERROR state, so a failing load does not time out
        // here.
        AppHost.waitUntil { page.hasLoaded || state(page) == StatusLayout.State.ERROR }
        AppHost.idle()
        return page
    }

    private fun state(page: NotificationFragment) = page.binding.listState.state

    /**
     * Controller positions count messages only, so index 0 is the newest message and not the
     * header.
     */
    private fun titles(page: NotificationFragment) =
        (0 until page.controller.getTotalItemCount()).map { page.controller.getItemDate(it)!!.title }

    private fun statuses(page: NotificationFragment) =
        (0 until page.controller.getTotalItemCount()).map { page.controller.getItemDate(it)!!.status }

    /** The list's row at [position] (the header is row 0). */
    private fun row(page: NotificationFragment, position: Int): View {
        val list = page.binding.messageList
        // Scrolling first makes the list bind the row; findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list.scrollToPosition(position)
        AppHost.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The ids of the messages reported as shown. */
    private fun shown() = events("message_item_show").map { it.properties.getString("msg_id") }

    /** The texts that [view] shows. */
    private fun texts(view: View) = Dramas.views(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /**
     * Ignores events from before this test, then keeps those with the given name.
     */
    private fun events(name: String) = SensorsDataAPI.sharedInstance().events.drop(tracked).filter { it.name == name }

    /**
     * Takes the next activity the app started from the shadow's queue; throws when there is none.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity!!

    @Test
    fun theMessageCentreListsTheTypesMessagesNewestFirstUnderItsHeaderAndDateSeparators() {
        val main = AppHost.openMain()
        // Message 1 is three days old and read; 2 is a day old, read and expires in seven days; 3
        // is new, unread and tied to a book; 4 is type 1.
        message(1, "Old news", ago = 3 * DAY, status = 1)
        message(2, "Spring sale", "Half price on every drama", ago = DAY, expireTime = now() + 7 * DAY, status = 1)
        message(3, "New episodes", "River Song has new episodes", bookId = 13, bookName = "River Song")
        message(4, "System notice", type = 1)
        val page = openMessages(main)

        // Newest first: 3 (now), 2 (one day ago), 1 (three days ago); message 4 is type 1 and is
        // not listed.
        assertEquals(listOf("New episodes", "Spring sale", "Old news"), titles(page))
        // Model order: header, then a book row for the message with a bookId, an activity row for
        // the one with an expiry time, and a plain row for the rest.
        assertEquals(
            listOf(NotificationHeaderModel::class, NotificationBookItemModel::class, NotificationActiveItemModel::class,
                NotificationItemModel::class),
            page.controller.adapter.copyOfModels.map { it::class })
        // The expiry is shown to the minute; a separator older than yesterday shows only the date.
        val ends = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date((now() + 7 * DAY) * 1000))
        val oldDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date((now() - 3 * DAY) * 1000))
        assertEquals(listOf("Activities", "Mark all as read"), texts(row(page, 0)))
        // Rows carry a day separator: Today for message 3, Yesterday for message 2, and the plain
        // date for message 1.
        assertEquals(listOf("Today", "New episodes", "River Song has new episodes", "River Song", "More"),
            texts(row(page, 1)).filter { it.isNotEmpty() })
        assertEquals(listOf("Yesterday", "Ends $ends", "Spring sale", "Half price on every drama", "More"),
            texts(row(page, 2)).filter { it.isNotEmpty() })
        assertEquals(listOf(oldDay, "Old news"), texts(row(page, 3)).filter { it.isNotEmpty() })
        // The unread hint shows on unread message 3 and is gone on read message 2.
        assertEquals(View.VISIBLE, row(page, 1).findViewById<View>(R.id.item_message_hint)!!.visibility)
        assertEquals(View.GONE, row(page, 2).findViewById<View>(R.id.item_message_hint)!!.visibility)
    }

    @Test
    fun moreMessagesLoadOnScrollAndAPullReloadsTheFirstPage() {
        val main = AppHost.openMain()
        (1..20).forEach { message(it, "Message $it", ago = 100L - it) }
        val page = openMessages(main)
        // The first page holds 15 of the 20 messages.
        assertEquals(15, page.controller.getTotalItemCount())

        scrollToEnd(page)
        AppHost.waitUntil { page.controller.getTotalItemCount() == 20 }
        assertEquals((20 downTo 1).map { "Message $it" }, titles(page))
        scrollToEnd(page)
        AppHost.waitUntil { page.controller.adapter.copyOfModels.last() is LoadMoreEndedItemModel }
        // Three list requests: offset 0 (15 items), offset 15 (the last 5), and offset 20, which
        // returns nothing and ends loading with the end row.
        assertEquals(listOf("0", "15", "20"),
            api.requests.filter { it.path == "v1/siteMessage.getList" }.map { it.query["offset"] })

        message(21, "Message 21")
        pull(page.binding.refreshLayout)
        // A pull reloads from offset 0, so the list is back to 15 items, with new Message 21
        // first.
        AppHost.waitUntil { page.controller.getTotalItemCount() == 15 && titles(page).first() == "Message 21" }
    }

    private fun scrollToEnd(page: NotificationFragment) {
        // One large scroll reaches the list end, which triggers loading the next page.
        page.binding.messageList.scrollBy(0, 100_000)
        AppHost.idle()
    }

    private fun pull(layout: SwipeRefreshLayout) {
        // Calls the layout's registered refresh listener directly, as a finished pull would,
        // without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun anEmptyTypeShowsTheEmptyStateAndAFailedLoadItsErrorWithRetry() {
        val main = AppHost.openMain()
        // An empty server gives the EMPTY state.
        val empty = openMessages(main)
        assertEquals(StatusLayout.State.EMPTY, state(empty))

        message(1, "Hello")
        // Only the next list request fails, so the retry below loads the one message and shows
        // CONTENT.
        api.failNext("v1/siteMessage.getList")
        val failed = openMessages(main)
        assertEquals(StatusLayout.State.ERROR, state(failed))
        failed.binding.listState.findViewById<View>(R.id.state_error_retry)!!.performClick()
        AppHost.waitUntil { failed.controller.getTotalItemCount() == 1 }
        assertEquals(StatusLayout.State.CONTENT, state(failed))
    }

    @Test
    fun theMineIconAndTheRouteOpenTheirTypeAndBackReturnsTheLoadedType() {
        val main = AppHost.openMain() as MainActivity
        message(1, "System notice", type = 1)
        (main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment).binding.navigationView
            .selectedItemId = R.id.main_bottom_nav_mine
        AppHost.waitUntil { find(main, MineFragment::class.java)?.isResumed == true }
        // The Mine header's message icon opens the type 2 list.
        find(main, MineFragment::class.java)!!.binding.header.ivMessage.performClick()
        assertEquals(2, loaded(AppHost.next()!!).type)

        UrlRouter.openUrl(main, "novelyouth://navigator/notification/system")
        // The route starts an implicit intent; resolveActivity finds its component so
        // AppHost.start can launch it explicitly.
        val route = started()
        val target = app.packageManager.resolveActivity(route, 0)!!.activityInfo.name
        AppHost.start(route.setClassName(app, target))
        val system = loaded(AppHost.next()!!)
        assertEquals(1, system.type)
        assertEquals(listOf("System notice"), titles(system))

        // Back finishes the page with result code 2020 and the loaded type in the "type" extra.
        system.requireActivity().onBackPressed()
        assertTrue(system.requireActivity().isFinishing)
        assertEquals(2020, shadowOf(system.requireActivity()).resultCode)
        assertEquals(1, shadowOf(system.requireActivity()).resultIntent.getIntExtra("type", 0))
    }

    @Test
    fun aTapOpensTheMessagesLinkMarksItReadAndTracksTheClick() {
        val main = AppHost.openMain()
        message(5, "Search now", "Find your next drama", link = "novelyouth://navigator/search")
        val page = openMessages(main)

        // Tapping the content opens the message link as a navigation intent and marks it read,
        // both in the list and on the server.
        row(page, 1).findViewById<View>(R.id.cl_content)!!.performClick()
        val opened = started()
        assertEquals("elritix.intent.action.NAVIGATION", opened.action)
        assertEquals("/search", opened.data!!.path)
        AppHost.waitUntil { statuses(page) == listOf(1) }
        assertEquals(listOf(1), api.messages(user()).map { it.status })
        // Once read, the unread hint is hidden and one click event carries the message id.
        assertEquals(View.GONE, row(page, 1).findViewById<View>(R.id.item_message_hint)!!.visibility)
        assertEquals("5", events("message_item_click").single().properties.getString("msg_id"))
    }

    /** The badge on the main screen's third tab: its text, or null when it is not shown. */
    private fun badge(main: MainActivity): String? {
        val navigation = (main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment).binding.navigationView
        val tab = (navigation.getChildAt(0) as BottomNavigationMenuView).getChildAt(2) as BottomNavigationItemView
        return tab.findViewById<TextView>(R.id.tv_badge)?.takeIf { it.isShown }?.text?.toString()
    }

    /** The main screen started again, once its badge shows. */
    private fun mainAgain(): MainActivity {
        val main = AppHost.start(Intent(app, MainActivity::class.java)) as MainActivity
        AppHost.waitUntil { badge(main) != null }
        return main
    }

    @Test
    fun readAllMarksTheTypesMessagesReadAndTheBadgeFollows() {
        AppHost.openMain()
        (1..3).forEach { message(it, "Message $it") }
        message(4, "System notice", type = 1)
        val main = mainAgain()
        // The badge counts unread messages of every type: three of type 2 plus one of type 1 gives
        // 4.
        assertEquals("4", badge(main))
        val page = openMessages(main)

        row(page, 0).findViewById<View>(R.id.read_all_message)!!.performClick()
        AppHost.waitUntil { statuses(page) == listOf(1, 1, 1) }
        // Read-all marks only the opened type, so the type 1 message stays unread and the badge
        // drops to 1.
        assertEquals(listOf(1, 1, 1, 0), api.messages(user()).map { it.status })
        assertFalse(row(page, 0).findViewById<View>(R.id.read_all_message)!!.isShown)
        assertEquals("2", events("message_all_mark").single().properties.getString("type"))
        assertEquals("1", badge(mainAgain()))
    }

    /** Opens the "…" menu of the row at [position] and taps its entry [entry]. */
    private fun menu(page: NotificationFragment, position: Int, entry: Int) {
        // The "…" button opens a menu whose entries are found in the activity's decor view.
        row(page, position).findViewById<View>(R.id.action_more)!!.performClick()
        AppHost.idle()
        page.requireActivity().window.decorView.findViewById<View>(entry)!!.performClick()
        AppHost.idle()
    }

    @Test
    fun theMenuDeletesMarksReadAndOpensAMessageAndShownAndExpandedMessagesAreTracked() {
        val main = AppHost.openMain()
        message(6, "Delete me", "Gone soon")
        message(7, "Read me", "Unread for now", ago = 10)
        // Message 6 is newest and unread, 7 is 10 s old and unread, and 8 is 20 s old, read and
        // six lines long, with a link.
        message(8, "Details", (1..6).joinToString("\n") { "Line $it" }, ago = 20, status = 1, link = "novelyouth://navigator/search")
        val page = openMessages(main)
        AppHost.waitUntil { "6" in shown() }

        // Row 1 is message 6; deleting it removes it from the list and the server.
        menu(page, 1, R.id.message_menu_more_delete)
        AppHost.waitUntil { titles(page) == listOf("Read me", "Details") }
        assertEquals(listOf(7, 8), api.messages(user()).map { it.id })

        // Row 1 is now message 7, which the menu marks read.
        menu(page, 1, R.id.message_menu_more_read)
        AppHost.waitUntil { statuses(page) == listOf(1, 1) }
        assertEquals(listOf(1, 1), api.messages(user()).map { it.status })

        row(page, 2).findViewById<View>(R.id.action_more)!!.performClick()
        AppHost.idle()
        // Message 8 is already read, so its menu hides the read entry, and its detail entry opens
        // the link.
        assertFalse(page.requireActivity().window.decorView.findViewById<View>(R.id.message_menu_more_read)!!.isShown)
        page.requireActivity().window.decorView.findViewById<View>(R.id.message_menu_more_detail)!!.performClick()
        assertEquals("/search", started().data!!.path)

        // The show-more control appears once the long content is laid out collapsed; tapping it
        // tracks one expand event for id 8.
        AppHost.waitUntil { row(page, 2).findViewById<View>(R.id.show_more)!!.isShown }
        row(page, 2).findViewById<View>(R.id.show_more)!!.performClick()
        assertEquals("8", events("message_item_expand").single().properties.getString("msg_id"))
        AppHost.waitUntil { "8" in shown() }
        // Scrolling back to row 1 and waiting in real time lets any further show reports arrive;
        // no id may be reported twice.
        row(page, 1)
        Thread.sleep(1_500)
        AppHost.idle()
        assertEquals(shown().distinct(), shown())
    }

    @Test
    fun aPushTokenIsStoredAndSentForTheSignedInUser() {
        AppHost.openMain()
        // The push token Firebase Messaging reports in this run.
        val token = FirebaseMessaging.getInstance().token.result

        // The token must reach the server as the user's pushId and be kept locally under
        // fcm_token.
        AppHost.waitUntil { api.user(user()).pushId == token }
        assertEquals(token, kv.KeyValueStore.getInstance().prefs.getString("fcm_token", ""))
    }

    @Test
    fun withNotificationsOffTheReminderShowsOnceADayAfterTheInstallDay() {
        // Notifications are turned off for the app; with the install time set to now, no reminder
        // shows, whether as a dialog or as a fragment.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val install = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        install.firstInstallTime = System.currentTimeMillis()
        val main = AppHost.openMain()
        assertNull(AppHost.dialog(main, NoticeTipsDialog::class.java) ?: find(main, NoticeTipsDialog::class.java))

        // With the install three days back, the next start shows the reminder with its title and
        // content strings.
        install.firstInstallTime = System.currentTimeMillis() - 3 * DAY * 1000
        val again = AppHost.start(Intent(app, MainActivity::class.java))
        var tips = find(again, NoticeTipsDialog::class.java)!!
        assertEquals(app.getString(R.string.notice_tips_title), tips.binding.root.findViewById<TextView>(R.id.notice_title)!!.text.toString())
        assertEquals(app.getString(R.string.notice_tips_content), tips.binding.root.findViewById<TextView>(R.id.notice_content)!!.text.toString())
        tips.binding.noticeTipsLeftBtn.performClick()
        AppHost.idle()
        assertNull(find(again, NoticeTipsDialog::class.java))
        // After the left button dismisses it, a new start shows no reminder.
        assertNull(find(AppHost.start(Intent(app, MainActivity::class.java)), NoticeTipsDialog::class.java))

        val preferences = AppDataProvider.createChapterRepository().coreStore.preferences
        // putLong takes the value first, then the key; a stored time two days in the past makes
        // the reminder show again.
        preferences.putLong(System.currentTimeMillis() - 2 * DAY * 1000, "show_push_notice")
        val third = AppHost.start(Intent(app, MainActivity::class.java))
        tips = find(third, NoticeTipsDialog::class.java)!!
        tips.binding.noticeCheck.isChecked = true
        // With the checkbox checked, the right button opens the app's notification settings for
        // this package and moves the next reminder time more than five days ahead.
        tips.binding.noticeTipsRightBtn.performClick()
        AppHost.idle()
        val settings = started()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        val next = preferences.getLong("show_push_notice")
        assertTrue(next > System.currentTimeMillis() + 5 * DAY * 1000)
    }
}
