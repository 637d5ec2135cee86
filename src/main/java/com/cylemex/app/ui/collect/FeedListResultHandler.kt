/*
 * Turns the SDK's feed response for the user's collected ids into items for the view model's feed
 * subject. A failure becomes an ErrorDetail result. An empty response switches to popular-drama
 * page 1 and passes the requested ids to v_2.h. Otherwise it pairs each returned drama with the
 * saved episode and progress of its collect entry.
 */
package com.cylemex.app.ui.collect

import com.cylemex.app.ui.collect.CollectFeedOneListener as EmptyPopularDramaCallback
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import app.drama.DramaDetail
import app.work.WorkRequests as v_2
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail
import app.model.CollectEntry

class FeedListResultHandler(val viewModel: CollectViewModel, val requestedList: List<CollectEntry>) : PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        viewModel.feedSubject.onNext(CollectLoadResult(ErrorDetail(errorInfo.code, errorInfo.msg), null))
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
        val vm = viewModel
        val collectIdList = requestedList
        // None of the collected dramas came back, so all requested ids are passed to v_2.h.
        if (result.dataList.isEmpty()) {
            // 收藏的短剧均未取到时改为请求热门推荐
            vm.page = 1
            PSSDK.requestPopularDrama(1, 12, EmptyPopularDramaCallback(vm))
            v_2.h(collectIdList.map { it.id })
        } else {
            // The output follows the order of the collect list, not the server's order, and each
            // item's fourth argument is fixed at 0L.
            if (result.dataList.size == collectIdList.size) vm.feedSubject.onNext(CollectLoadResult(EmptyResult,
                collectIdList.map { entry -> DramaDetail(result.dataList.first { it.id == entry.id }, entry.episode, entry.progress, 0L) }))
            else {
                // 部分收藏未返回时，只展示返回的部分，并单独处理未返回的 id
                val missingIds = mutableListOf<Long>()
                val foundDramas = mutableListOf<DramaDetail>()
                // With 3 entries requested and 2 returned, the unmatched entry's id is added to
                // missingIds and the other two are shown.
                collectIdList.forEach { entry ->
                    val drama = result.dataList.firstOrNull { it.id == entry.id }
                    if (drama == null) missingIds.add(entry.id)
                    else foundDramas.add(DramaDetail(drama, entry.episode, entry.progress, 0L))
                }
                if (missingIds.isNotEmpty()) v_2.h(missingIds.toList())
                vm.feedSubject.onNext(CollectLoadResult(EmptyResult, foundDramas))
            }
        }
    }
}
