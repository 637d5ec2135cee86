/*
 * Matches a short-play feed response against the requested collect records and publishes the
 * outcome as a CollectLoadResult on the view model's resultSubject, passing ids that found no
 * ShortPlay to v_2.h.
 */
package com.cylemex.app.ui.mine

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import app.drama.DramaDetail
import app.model.CollectEntry
import app.state.CollectLoadResult
import app.state.EmptyResult
import app.state.EmptyState
import app.state.ErrorDetail
import app.work.WorkRequests as v_2

class FeedListCallback(
        private val viewModel: NotificationActiveItemModel,
        private val requested: List<CollectEntry>,
    ) : PSSDK.FeedListResultListener {

        override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
            // No ShortPlay came back, so every requested id counts as unmatched and the state is
            // EmptyState with no data.
            if (result.dataList.isEmpty()) {
                viewModel.resultSubject.onNext(CollectLoadResult(state = EmptyState, data = null))
                requested.map { it.id }
                        .run { v_2.h(this) }
                return
            }

            // Equal sizes are taken to mean every requested id is present: first throws
            // NoSuchElementException if one is missing, and the details keep the requested order.
            if (result.dataList.size == requested.size) {
                viewModel.resultSubject.onNext(
                    CollectLoadResult(
                        state = EmptyResult,
                        data = requested.map {
                            DramaDetail(
                                result.dataList.first { sp -> sp.id == it.id },
                                it.index,
                                it.second,
                                it.collectTime
                            )
                        }
                    )
                )
                return
            }

            val notMatchIds = mutableListOf<Long>()

            // Example: requested ids 1, 2, 3 with results 1, 3 give details for 1 and 3 in that
            // order and notMatchIds [2]. The second lookup by first cannot fail, because
            // firstOrNull has already found the id.
            val fullDataList = requested.mapNotNull { requestedItem ->
                (result.dataList.firstOrNull { it.id == requestedItem.id }
                    ?: run {
                        notMatchIds.add(requestedItem.id)
                        null
                    })?.let { _ ->
                        DramaDetail(
                            result.dataList.first { it.id == requestedItem.id },
                            requestedItem.index,
                            requestedItem.second,
                            requestedItem.collectTime
                        )
                    }
            }

            if (notMatchIds.isNotEmpty()) {
                v_2.h(notMatchIds.map { it })
            }

            viewModel.resultSubject.onNext(CollectLoadResult(state = EmptyResult, data = fullDataList))
        }

        /**
         * A failure carries the SDK's code and message, with no data.
         */
        override fun onFail(errorInfo: PSSDK.ErrorInfo) {
            viewModel.resultSubject.onNext(
                CollectLoadResult(
                    state = ErrorDetail(errorInfo.code, errorInfo.msg),
                    data = null
                )
            )
        }
    }
