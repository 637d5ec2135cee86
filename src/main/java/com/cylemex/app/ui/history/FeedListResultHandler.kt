/*
 * Receives the short-play feed result for history entries and turns it into a LoadState on the
 * view model's eventSubject. A failure emits an ErrorDetail with the feed's code and message. A
 * success pairs each requested entry with its ShortPlay and keeps the entry's episode, progress
 * and watch time. Ids the feed didn't return are passed to WorkRequests.h. An empty result emits
 * EmptyPopularDrama instead.
 */
package com.cylemex.app.ui.history

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import app.drama.DramaDetail
import app.model.CollectEntry
import state.EmptyPopularDrama
import state.EmptyResult
import state.ErrorDetail
import app.common.LoadState

class FeedListResultHandler(val viewModel: HistoryViewModel, val requestedIds: List<CollectEntry>) :PSSDK.FeedListResultListener{
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.apply {
            eventSubject.onNext(
                LoadState(
                    ErrorDetail(
                        errorInfo.code,
                        errorInfo.msg
                    ), null
                )
            )
        }
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        if (result.dataList.isNotEmpty()){
            // Equal sizes are taken to mean every id came back. first throws
            // NoSuchElementException if one is still missing, for example when the feed repeats
            // one id in place of another. Output order follows requestedIds, not the feed.
            if (result.dataList.size==requestedIds.size){
                viewModel.apply {
                    eventSubject.onNext(
                        LoadState(
                            EmptyResult,
                            requestedIds.mapIndexed { index, collectEntity ->
                                DramaDetail(
                                    result.dataList.first { it.id == collectEntity.id },
                                    collectEntity.episode,
                                    collectEntity.progress,
                                    collectEntity.watchTime
                                )
                            }
                        )
                    )
                }
            }else{
                val idsWithoutData = mutableListOf<Long>()
                // Entries with no matching ShortPlay are dropped; for example, requested [1, 2, 3]
                // and returned [1, 3] give details for 1 and 3 and idsWithoutData [2].
                val details = requestedIds.mapNotNull { vo ->
                    if (result.dataList.find { it.id == vo.id } == null) {
                        idsWithoutData.add(vo.id)
                        return@mapNotNull null
                    }
                    DramaDetail(
                        result.dataList.first { it.id == vo.id },
                        vo.episode,
                        vo.progress,
                        vo.watchTime
                    )
                }
                // Ids for which the feed returned no data
                if (idsWithoutData.isNotEmpty()){
                    // Called only when at least one requested id had no data.
                    app.work.WorkRequests.h(idsWithoutData.map { it.toLong() })
                }
                viewModel.apply {
                    eventSubject.onNext(
                        LoadState(
                            EmptyResult,
                            details
                        )
                    )
                }
            }


        }else{
            // With no data at all, the screen gets EmptyPopularDrama and every requested id goes
            // to WorkRequests.h.
            viewModel.apply {
                eventSubject.onNext(
                    LoadState(
                        EmptyPopularDrama,
                        null
                    )
                )
            }
            viewModel.apply {
                app.work.WorkRequests.h(requestedIds.map { it.id })
            }
        }
    }
}
