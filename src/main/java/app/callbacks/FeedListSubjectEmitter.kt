/*
 * Passes feed-list results from the short-play SDK to the view model's feedSubject as a
 * CollectLoadResult. Failures carry an ErrorDetail and no list and leave pageIndex unchanged.
 * Successes update hasMore and wrap each item as HomeFeedData with type 99.
 */
package app.callbacks

import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail

class FeedListSubjectEmitter(
    val viewModel: ShortPlayViewModel
): PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.feedSubject.onNext(CollectLoadResult(ErrorDetail(errorInfo.code, errorInfo.msg), null))
    }

    override fun onSuccess(
        result: PSSDK.FeedListLoadResult<ShortPlay>
    ) {
        viewModel.hasMore = result.hasMore
        viewModel.feedSubject.onNext(CollectLoadResult(EmptyResult, result.dataList.map {
            HomeFeedData(99, it)
        }))
    }
}
