/*
 * Same pattern for later pages: success updates hasMore and emits the page on moreSubject, and
 * failure emits an empty list so subscribers still receive a value.
 */
package com.cylemex.app.ui.collect

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

class CollectFeedTwoListener(val viewModel: CollectViewModel) : PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.moreSubject.onNext(listOf<ShortPlay>())
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        viewModel.hasMore = result.hasMore
        viewModel.moreSubject.onNext(result.dataList)
    }
}
