/*
 * Acts on the result of loading the stored collect entries, chosen by kind. Kind 0 requests
 * popular dramas when the collection is empty, or requests the collected dramas by id; other kinds
 * turn a Throwable into an error result on feedSubject. Both SDK requests report back through
 * their callbacks.
 */
package com.cylemex.app.ui.collect

import com.cylemex.app.ui.collect.CollectFeedOneListener as EmptyPopularDramaCallback
import com.bytedance.sdk.shortplay.api.PSSDK
import app.core.ErrorResolver as ApiErrorParser
import state.CollectLoadResult
import state.ErrorDetail
import app.model.CollectEntry

class HotDramaLoader(val viewModel: CollectViewModel, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        with(viewModel) {
            when (kind) {
                0 -> {
                    val collectIdList = p1 as List<CollectEntry>
                    if (collectIdList.isEmpty()) {
                        // The page is reset so the next load-more request asks for page 2.
                        page = 1
                        PSSDK.requestPopularDrama(1, 12, EmptyPopularDramaCallback(this))
                    } else {
                        // All ids are fetched as one page sized to the entry count, for example 5
                        // entries give page 1 with a size of 5.
                        PSSDK.requestFeedListByCategoryIds(emptyList(), collectIdList.map { it.id }, 1, collectIdList.size, FeedListResultHandler(this, collectIdList))
                    }
                }
                else -> {
                    val e = p1 as Throwable
                    // The resolver is called twice, once for the code and once for the
                    // description.
                    feedSubject.onNext(CollectLoadResult(ErrorDetail(ApiErrorParser.resolveError(e).code, ApiErrorParser.resolveError(e).desc), null))
                }
            }
        }
        return Unit
    }
}
