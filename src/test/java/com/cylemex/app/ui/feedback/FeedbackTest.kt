/*
 * Drives the help centre opened from the mine tab under Robolectric: FeedBackActivity with its web
 * help page and feedback-type dialog, the paged my-feedback list, a thread's detail page, the
 * submit form for new feedback and replies, and the image preview. Each test adds a user and
 * feedback rows to the AppHost server, reset before every test, and opens the screens through
 * helpCentre, which signs the user in over the guest session first. Tests move between screens by
 * clicks, reading started intents from the shadow application and the created activities from
 * AppHost.next. myFeedback delays the list and detail answers so the screens are listening when
 * the server replies. Sent feedback is checked on the server side, including the stored image
 * files, which must come back no larger than 50 KB.
 */
package com.cylemex.app.ui.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import com.chad.library.adapter.base.BaseViewHolder
import com.cylemex.app.ui.feedback.detail.FeedBackDetailActivity
import com.cylemex.app.ui.feedback.detail.FeedBackDetailFragment
import com.cylemex.app.ui.feedback.preview.PreviewActivity
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackActivity
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackFragment
import com.cylemex.app.ui.feedback.user.UserFeedBackActivity
import com.cylemex.app.ui.feedback.user.UserFeedBackFragment
import com.cylemex.app.ui.help.FeedBackActivity
import com.cylemex.app.ui.help.FeedbackDialog
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.main.MainFragment
import com.cylemex.app.ui.mine.MineFragment
import com.cylemex.app.ui.web.ExternalWebFragment
import com.novelyouth.app.R
import group.deny.app.widgets.StatusLayout
import model.FeedHeader
import model.FeedReply
import model.FeedUserReply
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppHost
import testsupport.SignIn
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO

/** The help centre from the mine tab: the help page, my feedback, a thread, a new feedback or reply, images. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * One server per class; tests add users and feedback to it and read its request log.
     */
    private val api = AppHost.api
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Labels for feedback types, where type n is shown as types[n - 1]: type 2 shows types[1],
     * type 3 shows types[2].
     */
    private val types = app.resources.getStringArray(R.array.use_feed_items)

    @Before
    fun emptyServer() {
        api.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /** [user] signed in, the help centre opened from the mine tab. */
    private fun helpCentre(user: ApiServer.User): FeedBackActivity {
        val main = AppHost.openMain() as MainActivity
        // The user's sign-in is stored only after the guest session has finished, so the help
        // centre runs as [user].
        SignIn.awaitGuest()
        SignIn.storeSignIn(api, user)
        val host = main.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
        host.binding.navigationView.selectedItemId = R.id.main_bottom_nav_mine
        AppHost.idle()
        host.childFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.helpCenter.performClick()
        AppHost.idle()
        // The help centre link starts FeedBackActivity, which AppHost.next returns once idle has
        // let it start.
        return AppHost.next() as FeedBackActivity
    }

    /** My feedback opened from the help centre, after its first page answered. */
    private fun myFeedback(user: ApiServer.User): UserFeedBackFragment {
        // The list's and the detail's view models ask the server before their screens listen, and
        // their subjects keep no answer: the server answers as late as a distant one does.
        api.answerLate("v1/feedback.my_feedback_list", 500)
        api.answerLate("v1/feedback.detail", 500)
        // Opens my feedback from the help centre; both answers are already delayed by 500 ms at
        // this point.
        helpCentre(user).mBinding.feedbackActionMine.performClick()
        AppHost.idle()
        val page = (AppHost.next() as UserFeedBackActivity).supportFragmentManager.fragments
            .filterIsInstance<UserFeedBackFragment>().single()
        // Waits for either rows or a non-content state, so callers can check an empty list or an
        // error after it returns.
        AppHost.waitUntil { page.adapter.data.isNotEmpty() || page.binding.feedStatus.state != StatusLayout.State.CONTENT }
        // A short pass lets the list lay out rows before callers read them by view holder.
        AppHost.pass(100)
        return page
    }

    /**
     * Returns the laid-out row; a row not yet laid out gives null, and the cast then fails the
     * test.
     */
    private fun row(page: UserFeedBackFragment, position: Int) =
        page.binding.feedList.findViewHolderForAdapterPosition(position) as BaseViewHolder

    private fun text(row: BaseViewHolder, id: Int) = row.getView<TextView>(id).text.toString()

    private fun <T : Activity> started(type: Class<T>): Intent {
        // Takes the next started intent and fails unless it targets [type].
        val intent = shadowOf(app).nextStartedActivity!!
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    /** A picture as a gallery holds it: a noisy PNG far over 50 KB. */
    private fun picture(name: String): File {
        // Seeded from the name, so each file name always yields the same picture.
        val random = Random(name.hashCode().toLong())
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // A random colour for every pixel leaves PNG compression little to remove, so the file
        // stays large and the app must shrink it before upload.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, random.nextInt())
        return File(app.cacheDir, name).also { ImageIO.write(image, "png", it) }
    }

    /** Answers the submit screen's picker with [file]. */
    private fun pick(activity: Activity, file: File) {
        // Takes the picker started for a result and answers it with the file's uri, as a gallery
        // would.
        val picker = shadowOf(activity).nextStartedActivityForResult!!
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppHost.idle()
    }

    @Test
    fun theHelpCentreShowsTheHelpPageAndOpensMyFeedbackAndTheFeedbackForm() {
        val help = helpCentre(api.addUser())

        val web = help.supportFragmentManager.findFragmentById(R.id.container) as ExternalWebFragment
        val page = shadowOf(web.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The page argument is the failure message, so a wrong URL shows in the test output.
        assertTrue(page, page.startsWith("https://h5.help.example/v1/h5/common/helpCenter.html"))

        help.mBinding.feedbackActionMine.performClick()
        // The "mine" action only starts the activity here; the intent is checked and taken off the
        // queue.
        started(UserFeedBackActivity::class.java)

        help.mBinding.feedbackAction.performClick()
        AppHost.idle()
        val dialog = AppHost.dialog(help, FeedbackDialog::class.java)!!.dialog as AlertDialog
        // Item 2 of the type dialog starts the form with feed_type 3.
        dialog.listView.performItemClick(null, 2, 2)
        assertEquals(3, started(SubmitFeedBackActivity::class.java).getIntExtra("feed_type", 0))
    }

    @Test
    fun myFeedbackListsThePagesAndOpensTheThreadAndItsImages() {
        val user = api.addUser().apply { nickname = "Ann" }
        // 15 older rows plus the latest make 16, one more than the page size of 15.
        repeat(15) { api.addFeedback(user.id, "Older feedback number $it", 1) }
        // The latest has 5 images but a row has 4 image slots, so all 4 slots show.
        val latest = api.addFeedback(user.id, "The video stops after the second episode", 2, List(5) { byteArrayOf(it.toByte()) })
        api.addStaffReply(latest.id, "Thanks, we are looking into it")
        val page = myFeedback(user)

        assertEquals(15, page.adapter.data.size)
        val first = row(page, 0)
        assertEquals("Ann", text(first, R.id.user_feed_nick))
        assertEquals(latest.content, text(first, R.id.user_feed_content))
        assertEquals(types[1], text(first, R.id.user_feed_back_type))
        // The staff reply makes the reply count 1 and shows the tips marker on this row.
        assertEquals("1", text(first, R.id.user_feed_back_num))
        assertEquals(View.VISIBLE, first.getView<View>(R.id.user_feed_tips).visibility)
        val slots = listOf(R.id.user_feed_img_one, R.id.user_feed_img_two, R.id.user_feed_img_three, R.id.user_feed_img_four)
        assertTrue(slots.all { first.getView<ImageView>(it).visibility == View.VISIBLE })

        page.binding.feedList.scrollToPosition(page.adapter.itemCount - 1)
        AppHost.waitUntil { page.adapter.data.size == 16 }
        // Scrolling to the end loads the second page at offset 15, and every page asks for limit
        // 15.
        assertEquals(listOf("0", "15"), api.requests.filter { it.path == "v1/feedback.my_feedback_list" }.map { it.query["offset"] })
        assertTrue(api.requests.all { it.path != "v1/feedback.my_feedback_list" || it.query["limit"] == "15" })
        AppHost.pass(100)
        // Row 15 is the oldest feedback, which has no staff reply, so its tips marker is hidden.
        assertEquals(View.GONE, row(page, 15).getView<View>(R.id.user_feed_tips).visibility)

        page.binding.feedList.scrollToPosition(0)
        AppHost.pass(100)
        // The third slot opens the preview at position 2 with all of the feedback's image URLs.
        row(page, 0).getView<View>(R.id.user_feed_img_three).performClick()
        val preview = started(PreviewActivity::class.java)
        assertArrayEquals(latest.images.toTypedArray(), preview.getStringArrayExtra("thumb"))
        assertEquals(2, preview.getIntExtra("position", -1))

        row(page, 0).itemView.performClick()
        assertEquals(latest.id, started(FeedBackDetailActivity::class.java).getIntExtra("feed_id", 0))

        // Pulling refreshes from the first page.
        pull(page)
        // A pull asks for offset 0 again, and the list holds 15 rows rather than 30, so the first
        // page replaces the rows.
        assertEquals("0", api.requests.last { it.path == "v1/feedback.my_feedback_list" }.query["offset"])
        assertEquals(15, page.adapter.data.size)
    }

    @Test
    fun noFeedbackShowsTheEmptyStateAndAFailedLoadTheErrorWithRetry() {
        val user = api.addUser()
        // The first list answer fails, so myFeedback returns with the ERROR state; the retry then
        // finds no feedback and shows EMPTY.
        api.failNext("v1/feedback.my_feedback_list")
        val page = myFeedback(user)
        assertEquals(StatusLayout.State.ERROR, page.binding.feedStatus.state)

        page.binding.feedStatus.findViewById<View>(R.id.state_error_retry)!!.performClick()
        AppHost.waitUntil { page.binding.feedStatus.state == StatusLayout.State.EMPTY }
        assertTrue(page.adapter.data.isEmpty())
        // A pull that finds no feedback either stops its spinner.
        pull(page)
    }

    /** Pulls [page]'s list down and waits for its spinner to stop. */
    private fun pull(page: UserFeedBackFragment) {
        // Setting isRefreshing does not call SwipeRefreshLayout's listener, so the private
        // mListener field is read and onRefresh called as a real swipe would.
        page.binding.userFeedRefresh.isRefreshing = true
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(page.binding.userFeedRefresh)
        (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Returns only when the page has stopped the spinner, which also covers a pull that finds
        // nothing.
        AppHost.waitUntil { !page.binding.userFeedRefresh.isRefreshing }
    }

    @Test
    fun theThreadShowsItsMessagesAndAReplyIsSentToIt() {
        val user = api.addUser().apply { nickname = "Ann" }
        // The thread has 2 images; a staff reply with 1 image and the user's follow-up with
        // parentId set make the three detail rows.
        val thread = api.addFeedback(user.id, "Coins were taken twice for one episode", 3, listOf(byteArrayOf(1), byteArrayOf(2)))
        api.addStaffReply(thread.id, "We have returned the coins", listOf(byteArrayOf(3)))
        api.addFeedback(user.id, "Thank you, they are back", 3, parentId = thread.id)
        val list = myFeedback(user)
        row(list, 0).itemView.performClick()
        val detail = AppHost.next() as FeedBackDetailActivity
        val page = detail.supportFragmentManager.fragments.filterIsInstance<FeedBackDetailFragment>().single()
        // Waits for header, staff reply and user reply; idle then lets the rows bind.
        AppHost.waitUntil { page.adapter.data.size == 3 }
        AppHost.idle()

        val (header, reply, userReply) = page.adapter.data
        assertEquals(thread.content, (header as FeedHeader).user.content)
        assertEquals("We have returned the coins", (reply as FeedReply).reply.content)
        assertEquals("Thank you, they are back", (userReply as FeedUserReply).user.content)
        val headerRow = page.binding.feedDetailList.findViewHolderForAdapterPosition(0) as BaseViewHolder
        assertEquals(types[2], text(headerRow, R.id.feedback_detail_type))
        assertEquals(View.VISIBLE, headerRow.getView<View>(R.id.feedback_detail_image_2).visibility)
        // With 2 images the third slot is INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, headerRow.getView<View>(R.id.feedback_detail_image_3).visibility)
        val replyRow = page.binding.feedDetailList.findViewHolderForAdapterPosition(1) as BaseViewHolder
        assertEquals(View.VISIBLE, replyRow.getView<View>(R.id.feedback_reply_image_1).visibility)
        // Row 2 is laid out only after scrolling to it, so its view holder can be read.
        page.binding.feedDetailList.scrollToPosition(2)
        AppHost.pass(100)
        val userRow = page.binding.feedDetailList.findViewHolderForAdapterPosition(2) as BaseViewHolder
        assertEquals("Ann", text(userRow, R.id.feedback_reply_user_nick))

        page.binding.feedReplySubmit.performClick()
        // peek leaves the intent in the queue, so AppHost.next still returns the started form.
        val intent = shadowOf(app).peekNextStartedActivity()!!
        assertTrue(intent.getBooleanExtra("reply", false))
        assertEquals(thread.id, intent.getIntExtra("feed_id", 0))
        val submit = AppHost.next() as SubmitFeedBackActivity
        val form = submit.supportFragmentManager.fragments.filterIsInstance<SubmitFeedBackFragment>().single()
        // A reply form hides the type grid; the reply takes the thread's type.
        assertFalse(form.binding!!.typeGrid.isShown)
        form.binding!!.editInput.setText("One more question about the coins")
        form.binding!!.submitButton.performClick()
        AppHost.waitUntil { submit.isFinishing }
        assertEquals(app.getString(R.string.feed_back_reply_success), ShadowToast.getTextOfLatestToast())
        // The reply is stored under the user with the thread's id as parentId and the thread's
        // type 3.
        val sent = api.feedbacks(user.id).last()
        assertEquals(thread.id, sent.parentId)
        assertEquals(3, sent.type)
    }

    @Test
    fun aNewFeedbackIsCheckedSentWithItsImagesAndTheListReloads() {
        val user = api.addUser()
        val list = myFeedback(user)
        list.binding.headerText.performClick()
        // The list starts the form for a result; the request is kept to send RESULT_OK back at the
        // end.
        val forResult = shadowOf(list.requireActivity()).nextStartedActivityForResult!!
        val submit = AppHost.next() as SubmitFeedBackActivity
        val form = submit.supportFragmentManager.fragments.filterIsInstance<SubmitFeedBackFragment>().single()
        val binding = form.binding!!

        binding.editInput.setText("Too short")
        // "Too short" has 9 characters, so the counter reads 9/500 and submitting shows the length
        // toast.
        assertEquals("9/500", binding.editCount.text.toString())
        binding.submitButton.performClick()
        assertEquals(app.getString(R.string.feed_back_limit_characters), ShadowToast.getTextOfLatestToast())

        // The first picture after the media permission, the second at once.
        AppHost.tapRow(binding.imgGrid, 0)
        // The first image tap asks for READ_MEDIA_IMAGES instead of opening the picker.
        val request = shadowOf(submit).lastRequestedPermission!!
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The grant is given to the shadow app and the result delivered by hand, so the form opens
        // the picker after it.
        submit.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pictures = listOf(picture("one.png"), picture("two.png"))
        pick(submit, pictures[0])
        // With the permission granted, the second tap opens the picker at once.
        AppHost.tapRow(binding.imgGrid, 1)
        pick(submit, pictures[1])
        assertEquals("2/4", binding.imgGridCount.text.toString())

        AppHost.pass(100)
        // Type grid position 3 selects type 4, which the sent feedback carries.
        binding.typeGrid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        binding.editInput.setText("x".repeat(520))
        // 520 characters are cut to 500 by the input, and the counter stops at 500/500.
        assertEquals(500, binding.editInput.length())
        assertEquals("500/500", binding.editCount.text.toString())
        binding.editInput.setText("The subtitles do not match the voices in episode three")
        assertEquals("54/500", binding.editCount.text.toString())
        // The first send fails, so the form stays open and nothing is stored on the server.
        api.failNext("v1/feedback.add")
        binding.submitButton.performClick()
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "failure" }
        assertFalse(submit.isFinishing)
        assertTrue(api.feedbacks(user.id).isEmpty())

        binding.submitButton.performClick()
        AppHost.waitUntil { submit.isFinishing }
        assertEquals(app.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(submit).resultCode)
        val sent = api.feedbacks(user.id).single()
        assertEquals("The subtitles do not match the voices in episode three", sent.content)
        assertEquals(4, sent.type)
        assertEquals(0, sent.parentId)
        assertEquals(2, sent.images.size)
        sent.images.forEachIndexed { i, url ->
            val bytes = api.file(url)!!
            // Integer division lets up to 52 223 bytes pass (52 223 / 1024 = 50), and each upload
            // must also be smaller than its source PNG.
            assertTrue(bytes.size / 1024 <= 50 && bytes.size < pictures[i].length())
        }

        // Returning RESULT_OK to the list's request makes it reload, so the new feedback appears
        // as its only row.
        shadowOf(list.requireActivity()).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        AppHost.waitUntil { list.adapter.data.size == 1 }
        assertEquals(sent.content, list.adapter.data[0].content)
        assertEquals(StatusLayout.State.CONTENT, list.binding.feedStatus.state)
    }

    @Test
    fun thePreviewOpensOnTheTappedImageAndPagesThroughTheOthers() {
        val user = api.addUser()
        api.addFeedback(user.id, "Three screenshots of the problem", 1, List(3) { byteArrayOf(it.toByte()) })
        val list = myFeedback(user)
        row(list, 0).getView<View>(R.id.user_feed_img_two).performClick()
        // The second image slot opens the preview at index 1 of the 3 images.
        val preview = AppHost.next() as PreviewActivity

        assertEquals(3, preview.mViewPreview.adapter!!.count)
        assertEquals(1, preview.mViewPreview.currentItem)
        val dots = (0 until preview.mIndicatorContainer.childCount).map { (preview.mIndicatorContainer.getChildAt(it) as ImageView).drawable }
        // One dot per image, with only the current one using the selected drawable.
        assertEquals(listOf(preview.mDefault, preview.mSelected, preview.mDefault), dots)

        preview.mViewPreview.currentItem = 2
        AppHost.idle()
        // Paging to image 2 moves the selected drawable to dot 2 and resets dot 1 to the default.
        assertEquals(preview.mSelected, (preview.mIndicatorContainer.getChildAt(2) as ImageView).drawable)
        assertEquals(preview.mDefault, (preview.mIndicatorContainer.getChildAt(1) as ImageView).drawable)
    }
}
