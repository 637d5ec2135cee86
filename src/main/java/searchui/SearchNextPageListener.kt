/*
 * Receives search pages from PSSDK and publishes them on the view model's pagedResults stream,
 * collecting every page in loadedBooks.
 */
package searchui

import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import state.CollectLoadResult
import state.EmptyResult
import state.EndState
import state.ErrorDetail

class SearchNextPageListener(private val viewModel: SearchViewModel) : PSSDK.FeedListResultListener {
        override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
            // hasMore is set before any emission because the handler reads it when the value
            // arrives.
            viewModel.hasMore = result.hasMore
            if (!result.hasMore && result.dataList.isEmpty()) {
                // An empty last page emits only EndState, with no data.
                viewModel.pagedResults.onNext(CollectLoadResult(EndState, null))
                return
            }
            val books = result.dataList.map { HomeFeedData(99, it) }
            // The subscriber gets every book loaded so far, not just this page.
            viewModel.loadedBooks.addAll(books)
            viewModel.pagedResults.onNext(CollectLoadResult(EmptyResult, viewModel.loadedBooks))
        }

        override fun onFail(errorInfo: PSSDK.ErrorInfo) {
            // Data is null on failure, and loadedBooks keeps what earlier pages added.
            viewModel.pagedResults.onNext(CollectLoadResult(ErrorDetail(errorInfo.code, errorInfo.msg), null))
        }
    }
