package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.WebNavigator
import state.CollectLoadResult
import app.feedback.FeedbackDetailItem
import app.feedback.FeedbackItem
import app.feedback.FeedbackReplyItem
import app.feedback.FeedbackUserReplyItem
import app.home.HomeCategory
import app.preview.PreviewLauncher
import app.reactive.Consumer
import app.reactive.Function
import app.tasks.Continuation
import app.tasks.OnCompleteListener
import app.tasks.Task
import app.transport.EventListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.firebase.sessions.SessionEvents
import com.novelyouth.app.R
import com.cylemex.app.MultiMapper
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.feedback.detail.FeedbackDetailFragment
import com.cylemex.app.ui.feedback.preview.PreviewActivity
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlin.text.Charsets

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    Consumer<Any>,
    Function<Any, Any>,
    OnCompleteListener<Any>,
    Continuation<Any, Any>,
    com.facebook.applinks.a_2,
    EventListener {

    /**
     * Every kind not listed here, including 26, goes to CallbackDispatcher2. A target whose type
     * does not match its kind fails with ClassCastException.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            1 -> (target as HomeFeedCallback).invoke(p0)
            2 -> (target as HomeFeedCallback).invoke(p0)
            3 -> (target as HomeFeedCallback).invoke(p0)
            4 -> (target as HomeFeedCallback).invoke(p0)
            5 -> (target as HomeFeedCallback).invoke(p0)
            6 -> (target as HomeFeedCallback).invoke(p0)
            7 -> (target as HomeFeedCallback).invoke(p0)
            8 -> (target as HomeFeedCallback).invoke(p0)
            9 -> (target as MessageShowAction).invoke(p0)
            10 -> (target as BannerShowAction).invoke(p0)
            11 -> (target as DispatchLambda).invoke(p0)
            12 -> (target as ItemShowAction).invoke(p0)
            23 -> (target as DispatchLambda).invoke(p0)
            24 -> {
                CyleMexApp.defaultFlag
                (target as MultiMapper).invoke(p0)
            }
            26 -> (target as CallbackDispatcher2).invoke(p0)
            else -> (target as CallbackDispatcher2).invoke(p0)
        }
    }

    /**
     * Kind 22 returns the encoded session event as UTF-8 bytes. Every other kind needs a
     * MultiMapper target whose result is a CollectLoadResult.
     */
    override fun apply(p0: Any): Any {
        if (kind == 22) {
            val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(p0 as com.google.firebase.sessions.z_2)
            return encoded.toByteArray(Charsets.UTF_8)
        }
        return (target as MultiMapper).invoke(p0) as CollectLoadResult
    }

    /**
     * Kinds other than 19 and 20 call cancel(false) on the ScheduledFuture, so a run already in
     * progress is not interrupted.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            19 -> com.google.firebase.messaging.a0.b(target as Intent)
            20 -> (target as com.google.firebase.messaging.c0_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Position must index the adapter's data. The clicked view's id picks image slot 0 to 3 within
     * that row's images.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val fragment = target as FeedbackDetailFragment
        val item = fragment.adapter.data[position] as FeedbackItem
        val index: Int?
        val urls: Array<String>
        when (item) {
            is FeedbackDetailItem -> {
                urls = fragment.toStringArray(item.content.images)
                index = when (view?.id) {
                    R.id.feedback_detail_image_1 -> 0
                    R.id.feedback_detail_image_2 -> 1
                    R.id.feedback_detail_image_3 -> 2
                    R.id.feedback_detail_image_4 -> 3
                    else -> null
                }
            }
            is FeedbackReplyItem -> {
                urls = fragment.toStringArray(item.content.images)
                index = when (view?.id) {
                    R.id.feedback_reply_image_1 -> 0
                    R.id.feedback_reply_image_2 -> 1
                    R.id.feedback_reply_image_3 -> 2
                    R.id.feedback_reply_image_4 -> 3
                    else -> null
                }
            }
            is FeedbackUserReplyItem -> {
                urls = fragment.toStringArray(item.content.images)
                index = when (view?.id) {
                    R.id.feedback_reply_user_image_1 -> 0
                    R.id.feedback_reply_user_image_2 -> 1
                    R.id.feedback_reply_user_image_3 -> 2
                    R.id.feedback_reply_user_image_4 -> 3
                    else -> null
                }
            }
            else -> {
                // Only the three feedback row types carry images, so any other row type reaching
                // this listener aborts here.
                throw NoWhenBranchMatchedException()
            }
        }
        // Only a click on one of the four image slots opens the preview
        index?.let { imageIndex ->
            PreviewActivity.launchFlag
            PreviewLauncher.start(fragment.requireContext(), urls, imageIndex)
        }
    }

    /**
     * Single selection: the clicked category toggles and all others are cleared, so at most one
     * stays checked. Clicking the checked second of three items leaves none checked.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val fragment = target as HomeCategoryDialogFragment
        val currentList = fragment.adapter.data as List<HomeCategory>
        val updated = currentList.mapIndexed { index, category ->
            if (index == position) {
                category.copyWithChecked(!category.checked)
            } else {
                category.copyWithChecked(false)
            }
        }
        fragment.adapter.setNewData(updated)
    }

    override fun then(task: Task<Any>): Any? {
        return when (kind) {
            // Kind 14 yields true on success whether or not the file delete worked, and false on
            // failure.
            14 -> {
                if (task.isSuccessful) {
                    val info = task.result as com.google.firebase.crashlytics.internal.common.a_2
                    if (info.c.delete()) {
                        info.c.path
                    } else {
                        info.c.path
                    }
                    true
                } else {
                    task.exception
                    false
                }
            }
            // Kind 15 only releases the latch and yields null.
            15 -> {
                (target as CountDownLatch).countDown()
                null
            }
            16 -> {
                val callback = target as com.google.firebase.crashlytics.internal.common.i_2
                callback.call() as Task<*>
            }
            // The runnable finishes before the completed task is returned.
            17 -> {
                (target as Runnable).run()
                WebNavigator.completedTask(null)
            }
            else -> {
                // A missing bundle and a bundle with neither an id nor an error both end as
                // SERVICE_NOT_AVAILABLE.
                val response = task.getResult(IOException::class.java) as Bundle?
                if (response == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // registration_id wins over unregistered, and either one is returned as the
                // result.
                val registrationId = response.getString("registration_id") ?: response.getString("unregistered")
                if (registrationId != null) {
                    registrationId
                } else {
                    val error = response.getString("error")
                    // Error code RST is reported as INSTANCE_ID_RESET. Any other error text
                    // becomes the exception message.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    response.toString()
                    Throwable()
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }
}
