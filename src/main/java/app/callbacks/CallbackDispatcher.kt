/*
 * Routes callbacks from RxJava and the adapter's item clicks to a target object, and the
 * constructor's kind chooses the routing. accept casts target to the type that kind names and
 * passes the value on. The other three methods each expect one fixed target type. onItemChildClick
 * opens an image preview from a feedback detail list, and onItemClick makes single-choice
 * selection work in a category dialog. A target of the wrong type throws ClassCastException.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import state.CollectLoadResult
import model.FeedHeader as FeedbackDetailItem
import model.FeedItem as FeedbackItem
import model.FeedReply as FeedbackReplyItem
import model.FeedUserReply as FeedbackUserReplyItem
import app.home.HomeCategory
import app.preview.PreviewLauncher
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.chad.library.adapter.base.BaseQuickAdapter
import com.novelyouth.app.R
import com.cylemex.app.MultiMapper
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.feedback.detail.FeedBackDetailFragment as FeedbackDetailFragment

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    Consumer<Any?>,
    Function<Any, Any> {

    override fun accept(p0: Any?) {
        // Kinds 1 to 8 all go to HomeFeedCallback, and kinds 9, 10 and 12 also cast the value to
        // Long. Every kind not listed here, including 26, goes to CallbackDispatcher2.
        when (kind) {
            1 -> (target as HomeFeedCallback).invoke(p0)
            2 -> (target as HomeFeedCallback).invoke(p0)
            3 -> (target as HomeFeedCallback).invoke(p0)
            4 -> (target as HomeFeedCallback).invoke(p0)
            5 -> (target as HomeFeedCallback).invoke(p0)
            6 -> (target as HomeFeedCallback).invoke(p0)
            7 -> (target as HomeFeedCallback).invoke(p0)
            8 -> (target as HomeFeedCallback).invoke(p0)
            9 -> (target as MessageShowAction).invoke(p0 as Long)
            10 -> (target as BannerShowAction).invoke(p0 as Long)
            11 -> (target as DispatchLambda).invoke(p0)
            12 -> (target as ItemShowAction).invoke(p0 as Long)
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
     * Needs a MultiMapper target whose result is a CollectLoadResult.
     */
    override fun apply(p0: Any): Any {
        // The declared return type is Any, so the cast only checks the result: a value that is not
        // a CollectLoadResult throws ClassCastException.
        return (target as MultiMapper).invoke(p0) as CollectLoadResult<*>
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val fragment = target as FeedbackDetailFragment
        // position indexes the fragment's adapter data directly, so an index outside the list
        // throws.
        val item = fragment.adapter.data[position] as FeedbackItem
        val index: Int?
        val urls: Array<String>
        when (item) {
            is FeedbackDetailItem -> {
                urls = item.user.images.toTypedArray()
                // The id of the clicked view gives the image slot. For example,
                // feedback_detail_image_3 gives 2, so the preview opens on the third URL, and any
                // other id gives null.
                index = when (view?.id) {
                    R.id.feedback_detail_image_1 -> 0
                    R.id.feedback_detail_image_2 -> 1
                    R.id.feedback_detail_image_3 -> 2
                    R.id.feedback_detail_image_4 -> 3
                    else -> null
                }
            }
            is FeedbackReplyItem -> {
                // Each reply item becomes a URL string through its toString.
                urls = item.reply.items.map { it.toString() }.toTypedArray()
                index = when (view?.id) {
                    R.id.feedback_reply_image_1 -> 0
                    R.id.feedback_reply_image_2 -> 1
                    R.id.feedback_reply_image_3 -> 2
                    R.id.feedback_reply_image_4 -> 3
                    else -> null
                }
            }
            is FeedbackUserReplyItem -> {
                urls = item.user.images.toTypedArray()
                index = when (view?.id) {
                    R.id.feedback_reply_user_image_1 -> 0
                    R.id.feedback_reply_user_image_2 -> 1
                    R.id.feedback_reply_user_image_3 -> 2
                    R.id.feedback_reply_user_image_4 -> 3
                    else -> null
                }
            }
            else -> {
                // An item that is not one of the three types throws instead of being ignored.
                throw NoWhenBranchMatchedException()
            }
        }
        // Only a click on one of the four image slots opens the preview
        index?.let { imageIndex ->
            PreviewLauncher.start(fragment.requireContext(), urls, imageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val fragment = target as HomeCategoryDialogFragment
        val currentList = fragment.adapter.data as List<HomeCategory>
        // This rebuilds the list so that at most one category stays checked. From [A checked, B
        // unchecked], tapping position 1 gives [A false, B true]. Tapping position 0 instead
        // unchecks A and leaves nothing checked.
        val updated = currentList.mapIndexed { index, category ->
            if (index == position) {
                HomeCategory.copyWithChecked(category, !category.checked)
            } else {
                HomeCategory.copyWithChecked(category, false)
            }
        }
        // The adapter receives a new list rather than having its old items changed.
        fragment.adapter.setNewData(updated)
    }
}
