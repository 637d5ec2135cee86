/*
 * Handles pull-to-refresh and tab clicks on the category screen by driving the fragment's home
 * view model and then scrolling the tab list. A refresh resets the view model, asks the short-play
 * SDK for categories and reloads the feed; a click only changes the selected category. Both
 * actions post the scroll as a runnable on the tab list.
 */
package app.callbacks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bytedance.sdk.shortplay.api.PSSDK
import com.chad.library.adapter.base.BaseQuickAdapter
import app.binding.HomePageBinding as FragmentCategoryBinding
import app.callbacks.HomeFragment as CategoryFragment

class HomeListener(val fragment: CategoryFragment) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {
    override fun onRefresh() {
        val v: CategoryFragment = fragment
        (v.binding as FragmentCategoryBinding).refreshLayout.isRefreshing = true
        // Reads `hasMore` before `reset()` on the next line runs.
        v.loadMoreListener.setHasMoreData(v.homeViewModel.hasMore)
        val viewModel: ShortPlayViewModel = v.homeViewModel
        viewModel.reset()
        // If the SDK returns no language list, the fixed language string is sent instead.
        PSSDK.requestCategoryList(PSSDK.getContentLanguages()?.get(0) ?: "en,zh-rCN,zh-rTW", CategoryListCallback(viewModel))
        viewModel.loadFeed(true)
        (v.binding as FragmentCategoryBinding).tabList.post(ScrollRunnable(v, 0, 1))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val v: CategoryFragment = fragment
        // Selection is updated first, so the scroll posted next runs after the list reflects the
        // new position.
        v.homeViewModel.selectCategory(position)
        (v.binding as FragmentCategoryBinding).tabList.post(ScrollRunnable(v, position, 0))
    }
}
