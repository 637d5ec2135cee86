package app.callbacks

import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail

class FeedListEmitter(
    val viewModel: ShortPlayViewModel
): PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        // The page was counted before it was asked for; it did not come, so a retry asks for it again.
        viewModel.pageIndex--
        viewModel.stateSubject.onNext(CollectLoadResult(ErrorDetail(errorInfo.code, errorInfo.msg), null))
    }

    override fun onSuccess(
        result: PSSDK.FeedListLoadResult<ShortPlay>
    ) {
        // hasMore is set before emitting, so subscribers reacting to onNext see the updated flag.
        viewModel.hasMore = result.hasMore
        viewModel.stateSubject.onNext(CollectLoadResult(EmptyResult, result.dataList.map {
            HomeFeedData(99, it)
        }))
    }
}
