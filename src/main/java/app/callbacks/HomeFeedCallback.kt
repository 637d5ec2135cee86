/*
 * Routes values observed by the home page to HomeFragment, with kind fixed at construction picking
 * one branch. Kinds 2, 3 and 4 take LoadResult values and switch on their state to update the
 * category tabs, the first or refreshed feed page, and each further page. These branches work
 * through the fragment's binding, state helper, controller and load-more listener. Kind 3 resets
 * the fragment's ad counters before insertNativeAds runs, while kind 4 leaves them alone, so
 * appended pages keep counting from the refresh. Every branch returns Unit.
 */
package app.callbacks

import android.view.View
import app.binding.HomePageBinding
import com.cylemex.app.ui.home.adapter.HomeTabAdapter
import com.cylemex.app.ui.main.MainViewModel
import app.common.ShareHelper as AppUtils
import app.common.AppUtils as ShareHelper
import app.home.HomeCategory as HomeTab
import app.home.HomeFeedData
import app.callbacks.DispatchLambda as DialogCallback
import state.ErrorDetail
import state.LoadResult
import state.LoadingState
import state.SuccessState

// Observers of the home page; kind selects which result is handled.
class HomeFeedCallback(val fragment: HomeFragment, val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast has no null check, so a null value throws; success and loading are
                // ignored, and only an ErrorDetail produces a toast.
                val result = value as LoadResult<*>
                if (result.state is ErrorDetail) {
                    val fragment = this.fragment
                    val context = fragment.requireContext()
                    val detail = result.state as ErrorDetail
                    val hint = ShareHelper.getErrorHint(context, detail.code, detail.message)
                    AppUtils.showToast(fragment.requireContext(), hint)
                }
                return Unit
            }

            1 -> {
                // Only exactly 1 scrolls to the top; null or any other number does nothing.
                val request = value as Int?
                if (request != null && request == 1) {
                    (fragment.binding!! as HomePageBinding).listView.scrollToPosition(0)
                }
                return Unit
            }

            2 -> {
                // A null result throws here; a Loading state falls through without touching the
                // category row.
                val result = (value as LoadResult<*>?)!!
                val fragment = this.fragment
                val state = result.state
                if (state == SuccessState) {
                    // Success with null data changes nothing; an empty list hides the category
                    // row, and a non-empty one shows it and gives the list to the tab adapter.
                    val list = result.data as List<HomeTab>?
                    if (list != null) {
                        if (list.isEmpty()) {
                            (fragment.binding!! as HomePageBinding).categoryLayout.visibility = View.GONE
                        } else {
                            (fragment.binding!! as HomePageBinding).categoryLayout.visibility = View.VISIBLE
                            (fragment.tabAdapter.value as HomeTabAdapter).setNewData(list)
                        }
                    }
                } else if (state is ErrorDetail) {
                    (fragment.binding!! as HomePageBinding).categoryLayout.visibility = View.GONE
                }
                return Unit
            }

            3 -> {
                val result = (value as LoadResult<*>?)!!
                val fragment = this.fragment
                val state = result.state
                // Success stops the refresh spinner, scrolls to the top and passes
                // homeViewModel.hasMore to the load-more listener before the page is shown.
                if (state == SuccessState) {
                    (fragment.binding!! as HomePageBinding).refreshLayout.isRefreshing = false
                    (fragment.binding!! as HomePageBinding).listView.scrollToPosition(0)
                    fragment.loadMoreListener.setHasMoreData(fragment.homeViewModel.hasMore)
                    val list = result.data as List<*>?
                    if (list != null) {
                        if (list.isEmpty()) {
                            fragment.mStateHelper.showEmpty()
                        } else {
                            // The fragment's ad counters are reset before insertNativeAds runs, so
                            // a refreshed list starts afresh; an adInterval of 5 gives
                            // nextAdPosition 5, while 0 or a negative interval gives -1.
                            fragment.adCounter = 0
                            val savedPosition = fragment.adInterval
                            fragment.nextAdPosition = if (savedPosition <= 0) -1 else savedPosition
                            val items = fragment.insertNativeAds(list as List<HomeFeedData>)
                            fragment.homeController.setHomeFeedList(items)
                            fragment.mStateHelper.showContent()
                            if (!fragment.homeViewModel.hasMore) {
                                // With no further pages, the end footer follows the first page at
                                // once.
                                fragment.homeController.showLoadMoreEnded()
                            }
                        }
                    }
                } else if (state == LoadingState) {
                    // Loading only switches the state view and leaves the refresh spinner as it
                    // is.
                    fragment.mStateHelper.showLoading()
                } else if (state is ErrorDetail) {
                    (fragment.binding!! as HomePageBinding).refreshLayout.isRefreshing = false
                    val context = fragment.requireContext()
                    val error = ShareHelper.getErrorHint(context, state.code, state.message)
                    // Code 10013 clears the controller and shows the empty view instead of an
                    // error page; any other code shows the hint in the error view.
                    if (state.code == 10013) {
                        fragment.homeController.clearData()
                        fragment.mStateHelper.showEmpty()
                    } else {
                        fragment.mStateHelper.setErrorDesc(error)
                        fragment.mStateHelper.showError()
                    }
                }
                return Unit
            }

            4 -> {
                val result = (value as LoadResult<*>?)!!
                val fragment = this.fragment
                // The load-more flag is cleared first, whatever the state, Loading included.
                fragment.loadMoreListener.setIsLoadMore(false)
                val state = result.state
                if (state == SuccessState) {
                    val list = result.data as List<*>?
                    if (list != null) {
                        // hasMore is passed on even for an empty page, which appends nothing; the
                        // end footer follows whenever hasMore is false.
                        fragment.loadMoreListener.setHasMoreData(fragment.homeViewModel.hasMore)
                        if (list.isNotEmpty()) {
                            val items = fragment.insertNativeAds(list as List<HomeFeedData>)
                            fragment.homeController.addMoreFeeds(items)
                        }
                        if (!fragment.homeViewModel.hasMore) {
                            fragment.homeController.showLoadMoreEnded()
                        }
                    }
                } else if (state is ErrorDetail) {
                    // An error on a further page only shows the failed footer and keeps the items
                    // already listed.
                    fragment.homeController.showLoadMoreFailed()
                }
                return Unit
            }

            5 -> {
                value!!
                return Unit
            }

            6 -> {
                val fragment = this.fragment
                fragment.mainViewModel as MainViewModel
                (fragment.binding!! as HomePageBinding).rewardsLayout.visibility = View.GONE
                return Unit
            }

            else -> {
                // The dialog's category list is cleared and refilled from the tab adapter's
                // current data, so no earlier entries remain; the confirm listener is attached
                // after show.
                val dialog = HomeCategoryDialogFragment()
                val fragment = this.fragment
                val data = (fragment.tabAdapter.value as HomeTabAdapter).data
                val categories = dialog.categories
                categories.clear()
                categories.addAll(data)
                dialog.show(fragment.childFragmentManager, "HomeCategoryDialog")
                dialog.onCategoryConfirmListener = DialogCallback(0, dialog, fragment)
                return Unit
            }
        }
    }
}
