/*
 * Turns adapter events into actions: load-more requests the next page, a row tap opens the
 * feedback detail, and a thumbnail tap opens the image preview at that thumbnail's index.
 */
package com.cylemex.app.ui.feedback.user

import android.content.Intent
import android.view.View
import app.model.FeedUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.novelyouth.app.R
import com.cylemex.app.ui.feedback.detail.FeedBackDetailActivity
import com.cylemex.app.ui.feedback.preview.PreviewActivity

class UserFeedBackListener(val fragment: UserFeedBackFragment) : BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onLoadMoreRequested() {
        // The offset is the number of rows already loaded; with pages of 15, a list of 30 rows
        // asks for offset 30.
        fragment.viewModel.loadFeeds(fragment.adapter.data.size)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // The feed id comes from the adapter's stable id, so a row with no id sends 0.
        val feedId = fragment.adapter.getItemId(position).toInt()
        val context = fragment.requireContext()
        val intent = Intent(context, FeedBackDetailActivity::class.java)
        intent.putExtra("feed_id", feedId)
        context.startActivity(intent)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        val images = (fragment.adapter.data[position] as FeedUser).images
        when (view?.id) {
            // Each thumbnail passes the whole image list plus its own slot index as the start
            // position, so tapping the third thumbnail opens image 2 of the same set.
            R.id.user_feed_img_one -> PreviewActivity.showImages(
                fragment.requireContext(),
                with(fragment) { images.toStringArray() },
                0
            )
            R.id.user_feed_img_two -> PreviewActivity.showImages(
                fragment.requireContext(),
                with(fragment) { images.toStringArray() },
                1
            )
            R.id.user_feed_img_three -> PreviewActivity.showImages(
                fragment.requireContext(),
                with(fragment) { images.toStringArray() },
                2
            )
            R.id.user_feed_img_four -> PreviewActivity.showImages(
                fragment.requireContext(),
                with(fragment) { images.toStringArray() },
                3
            )
        }
    }

}
