/*
 * Serves the collect list and the recommendation list: it retries the hot-drama setup from the
 * empty-state link, opens the player for a collected drama, and pages in more popular dramas.
 * Paging state lives in the fragment's view model, and the paged results reach the adapter through
 * the popular-drama callback.
 */
package com.cylemex.app.ui.collect

import com.cylemex.app.ui.collect.CollectFeedTwoListener as PopularDramaCallback
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.shortplay.api.PSSDK
import com.chad.library.adapter.base.BaseQuickAdapter
import com.novelyouth.app.R
import com.cylemex.app.ui.player.DramaPlayActivity
import app.drama.DramaDetail
import kotlinx.coroutines.launch

class CollectItemListener(val fragment: CollectFragment) : BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            when (view.id) {
                // The retry runs in the fragment's lifecycleScope, so it is cancelled with the
                // fragment's lifecycle.
                R.id.state_empty_link -> lifecycleScope.launch { fragment.retrySetupHotDramaList() }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            val context = requireContext()
            startActivity(
                DramaPlayActivity.createIntent(
                    context,
                    (collectAdapter.data[position] as DramaDetail).shortPlay.id,
                    (collectAdapter.data[position] as DramaDetail).episode,
                    (collectAdapter.data[position] as DramaDetail).progress
                )
            )
        }
    }

    override fun onLoadMoreRequested() {
        val vm = fragment.viewModel
        // The page number is pre-incremented before the request, so page 1 asks for page 2, with
        // 12 items per page; nothing is requested once hasMore is false.
        if (vm.hasMore) PSSDK.requestPopularDrama(++vm.page, 12, PopularDramaCallback(vm))
    }
}
