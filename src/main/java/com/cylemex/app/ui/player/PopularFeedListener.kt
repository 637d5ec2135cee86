package com.cylemex.app.ui.player

import app.callbacks.DispatchLambda as FeedResultCallback

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

import extensions.withVip
import util.toErrorInfo

import state.EmptyState
import state.ErrorDetail
import state.Resource

/**
 * Publishes popular-drama results to recommendSubject.
 */
class PopularFeedListener(
    private val viewModel: DramaPlayViewModel,
) : PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.recommendSubject.onNext(
            Resource(
                ErrorDetail(errorInfo.code, errorInfo.msg), null

            )
        )
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        if (!result.dataList.isEmpty()) {
            // A non-empty result is combined with the repository's VIP source before
            // FeedResultCallback handles it; a failed source is published as the error. The
            // subscription is kept in viewModel.disposables.
            val vipSource = viewModel.repository.withVip()
            val callback = FeedResultCallback(6, viewModel, result)
            vipSource.doOnSuccess(ConsumerWrapper(callback, 6)).subscribe({}, { e ->
                viewModel.recommendSubject.onNext(e.toErrorInfo().let { Resource(ErrorDetail(it.code, it.desc), null) })
            }).apply {
                viewModel.disposables.add(this)
            }
        } else {
            viewModel.recommendSubject.onNext(
                Resource(EmptyState, null)
            )
        }
    }
}
