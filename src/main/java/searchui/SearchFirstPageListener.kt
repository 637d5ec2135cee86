package searchui

import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail

class SearchFirstPageListener(private val viewModel: SearchViewModel) : PSSDK.FeedListResultListener {
        override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
            // Set before emitting so subscribers read this page's hasMore.
            viewModel.hasMore = result.hasMore
            val books = result.dataList.map { HomeFeedData(99, it) }
            viewModel.searchResults.onNext(CollectLoadResult(EmptyResult, books))
        }

        override fun onFail(errorInfo: PSSDK.ErrorInfo) {
            // A failure carries no data; the code and message feed the error hint. The page was
            // counted before it was asked for, so the next scroll asks for it again.
            viewModel.page--
            viewModel.searchResults.onNext(CollectLoadResult(ErrorDetail(errorInfo.code, errorInfo.msg), null))
        }
    }
