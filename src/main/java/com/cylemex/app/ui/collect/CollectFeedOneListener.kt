/*
 * Forwards the first-page feed result into the view model: success records hasMore and emits the
 * list, failure emits an empty list.
 */
package com.cylemex.app.ui.collect

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

class CollectFeedOneListener(val viewModel: CollectViewModel) : PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.firstPageSubject.onNext(listOf<ShortPlay>())
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        viewModel.hasMore = result.hasMore
        viewModel.firstPageSubject.onNext(result.dataList)
    }
}
