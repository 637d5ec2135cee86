/*
 * Forwards the outcome of the popular-drama feed request into the view model's popularSubject: the
 * loaded list on success, an empty list on failure.
 */
package com.cylemex.app.ui.search.hint

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

class PopularDramaListener(viewModel: SearchHintViewModel) : PSSDK.FeedListResultListener {

    val viewModel = viewModel

    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.popularSubject.onNext(emptyList())
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        viewModel.popularSubject.onNext(result.dataList)
    }

}
