/*
 * Turns each CollectLoadResult from the search view model into screen state for
 * SearchResultFragment. Kind 0 serves the stream that a new search feeds: it replaces the whole
 * list, chooses the empty, error, loading or content view, and resets the ad spacing. Any other
 * kind serves the load-more stream: it appends to the list, keeps the ad spacing going, and marks
 * the list as ended or the page as failed. Both kinds write straight into the fragment's public
 * fields, so the fragment must create its controller, status helper and load-more listener before
 * the first value arrives.
 */
package searchui

import app.home.HomeFeedData
import state.CollectLoadResult
import state.EmptyResult
import state.EndState
import state.ErrorDetail
import state.Loading
import app.common.AppUtils
import app.common.ShareHelper

// Handles the load results pushed by SearchViewModel.
class LoadResultHandler(private val fragment: SearchResultFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The list type is not checked at runtime; only a value that is not a CollectLoadResult
        // throws ClassCastException here.
        val o = value as CollectLoadResult<List<HomeFeedData>>
        when (kind) {
        0 -> {
        val fr = fragment
        val result = o
        // This is read on every result, so the view model must set hasMore before it emits.
        fr.loadMoreListener.setHasMoreData(fr.getViewModel().hasMore)
        val books = result.data
        when (result.state) {
            EmptyResult -> {
                if (books != null) {
                    if (books.isEmpty()) {
                        fr.mStateHelper.showEmpty()
                    } else {
                        fr.mStateHelper.showContent()
                        // Resetting the ad counters fits here because this branch gets the full
                        // accumulated list. With adInterval 10, nextAdIndex becomes 10 and the
                        // first ad follows the 10th book; an interval of 0 or less gives -1.
                        fr.itemsSinceAd = 0
                        fr.nextAdIndex = if (fr.adInterval <= 0) -1 else fr.adInterval
                        fr.controller.setBooks(fr.insertAds(books))
                        fr.binding.searchResultList.scrollToPosition(0)
                    }
                }
            }

            is ErrorDetail -> {
                val msg = AppUtils.getErrorHint(
                    fr.requireContext(),
                    (result.state as ErrorDetail).code,
                    (result.state as ErrorDetail).desc
                )
                // With nothing on screen an error shows the error state with its hint and retry;
                // otherwise the current list stays and only a toast appears.
                if (!fr.controller.hasBooks()) {
                    fr.mStateHelper.setErrorDesc(msg)
                    fr.mStateHelper.showError()
                } else {
                    ShareHelper.showToast(fr.requireContext(), msg)
                }
            }

            // No match: the first page came back empty and last.
            EndState -> fr.mStateHelper.showEmpty()

            Loading -> {
                // The loading view replaces the screen only when hasBooks() is false; otherwise
                // the current list stays up while the request runs.
                if (!fr.controller.hasBooks()) {
                    fr.mStateHelper.showLoading()
                }
            }

            else -> {}
        }
        }
        else -> {
        val fr = fragment
        // The load-more flag is cleared for every state, success or failure, before the state is
        // checked.
        fr.loadMoreListener.setIsLoadMore(false)
        val books = o.data
        when (o.state) {
            EmptyResult -> {
                if (books != null) {
                    if (books.isNotEmpty()) {
                        // No counters are reset here, so ads continue from the count left by
                        // earlier pages.
                        fr.controller.addBooks(fr.insertAds(books))
                    }
                    // Only a result that reports no more data ends the list; until then the status
                    // layout is left as it is.
                    if (!fr.getViewModel().hasMore) {
                        fr.mStateHelper.showContent()
                        fr.loadMoreListener.setHasMoreData(false)
                        fr.controller.showLoadMoreEnded()
                    }
                }
            }

            is ErrorDetail -> {
                val errorDetail = o.state as ErrorDetail
                val errorMessage = AppUtils.getErrorHint(
                    fr.requireContext(),
                    errorDetail.code,
                    errorDetail.desc
                )
                ShareHelper.showToast(fr.requireContext(), errorMessage)
                // The loaded list stays in place, and the controller is only told that this page
                // failed.
                fr.controller.showLoadMoreFailed()
            }

            else -> {}
        }
        }
        }
    }
}
