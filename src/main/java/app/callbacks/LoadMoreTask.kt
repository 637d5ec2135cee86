/*
 * Scroll listener that, when its base class calls fetchMoreData, starts the next page load for one
 * of several fragments chosen by an integer page type. Each branch flags loading and shows the
 * controller's load-more footer before issuing its request. Results return through the listeners
 * or consumers passed in, not through this class.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView.LayoutManager as g1_2
import com.bytedance.sdk.shortplay.api.PSSDK
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.feedback.submit.FunctionConsumer
import com.cylemex.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.cylemex.app.ui.message.NotificationFragment
import com.cylemex.app.ui.message.NotificationViewModelCallback
import home.HomeFragment as ExclusiveFragment
import searchui.SearchResultFragment
import searchui.SearchFirstPageListener
import java.util.ArrayList

class LoadMoreTask : LoadMoreRecyclerViewScrollListener {
    /**
     * Selects the branch in fetchMoreData: 0 is home, 1 is notifications, 2 is search, and any
     * other value is the exclusive fragment; target must have the matching type or the cast
     * throws.
     */
    val pageType: Int
    val target: BaseFragment<*>

    constructor(fragment: BaseFragment<*>, layoutManager: g1_2, type: Int)
            : super(layoutManager) {
        pageType = type
        target = fragment
    }

    override fun fetchMoreData() {
        when (pageType) {
            0 -> {
                val fragment = target as HomeFragment
                // Prevents overlapping requests and stops loading once the controller reports the
                // end.
                if (!fragment.homeController.isLoadingMore() && !fragment.homeController.loadMoreEnd()) {
                    fragment.loadMoreListener.setIsLoadMore(true)
                    fragment.homeController.showLoadMore()

                    val vm = fragment.homeViewModel
                    if (vm.hasMore) {
                        val listener = FeedListEmitter(vm)
                        // Incremented before the request, so a view model at page 1 asks for page
                        // 2; nothing here rolls it back if the request fails.
                        vm.pageIndex++
                        val selected = vm.selectedCategory
                        val pageSize = vm.pageSize
                        // With no selected category, the general feed loads; category id -2 routes
                        // to requestPopularDrama, -1 to requestNewDrama, and any other id to a
                        // category query with a single-element id list.
                        if (selected == null) {
                            PSSDK.requestFeedList(vm.pageIndex, pageSize, listener)
                        } else {
                            val id = selected.category!!.id
                            when (id) {
                                -2L ->
                                    PSSDK.requestPopularDrama(vm.pageIndex, pageSize, listener)
                                -1L ->
                                    PSSDK.requestNewDrama(vm.pageIndex, pageSize, listener)
                                else -> {
                                    val ids = ArrayList<Long>()
                                    ids.add(vm.selectedCategory!!.category!!.id)
                                    PSSDK.requestFeedListByCategoryIds(
                                        ids, null, vm.pageIndex, pageSize, listener
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as NotificationFragment
                fragment.loadMoreTask.setIsLoadMore(true)
                fragment.controller.showLoadMore()
                val viewModel = fragment.viewModel
                // Notifications page by the number of rows already shown, not by a page counter.
                val totalItemCount = fragment.controller.getTotalItemCount()
                val request = viewModel.repository.getDownloadMessages(viewModel.query, totalItemCount)
                // The success and error consumers wrap the same view model with different callback
                // modes; results reach it only through these side effects, so subscribe takes
                // empty handlers, and the empty error handler keeps RxJava from reporting an
                // unhandled error.
                val firstConsumer = FunctionConsumer(NotificationViewModelCallback(viewModel, 0), 28)
                val chained = request.doOnSuccess(firstConsumer)
                val secondConsumer = FunctionConsumer(NotificationViewModelCallback(viewModel, 2), 29)
                val disposable = chained.doOnError(secondConsumer).subscribe({}, {})
                // Tracked so the request is disposed along with the view model's other
                // subscriptions.
                viewModel.disposables.add(disposable)
            }
            2 -> {
                setIsLoadMore(true)
                val fragment = target as SearchResultFragment
                fragment.controller.showLoadMore()

                val vm = fragment.getViewModel()
                val keyword = vm.keyword
                if (vm.hasMore) {
                    val listener = SearchFirstPageListener(vm)
                    // Same pre-increment as the home branch: page 3 becomes 4 before searchDrama
                    // runs.
                    vm.page++
                    PSSDK.searchDrama(keyword, true, vm.page, vm.pageSize, listener)
                }
            }
            else -> {
                val fragment = target as ExclusiveFragment
                fragment.loadMoreListener.setIsLoadMore(true)
                fragment.exclusiveController.showLoadMore()
            }
        }
    }
}
