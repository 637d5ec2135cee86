/*
 * Callback for the history view model's Rx subscriptions, with type choosing how p1 is read. Type
 * 0 takes the loaded entries and either emits EmptyPopularDrama or passes their ids to PSSDK with
 * a FeedListResultHandler. Type 1 turns a load error into an ErrorDetail on eventSubject. Types 2
 * and above report the delete outcome as a Pair on stateSubject.
 */
package com.cylemex.app.ui.history

import com.bytedance.sdk.shortplay.api.PSSDK
import app.model.CollectEntry
import app.model.EmailRequestResult
import state.EmptyPopularDrama
import state.ErrorDetail
import app.common.LoadState
import util.toErrorInfo
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class FeedLoadCallback(
    val viewModel: HistoryViewModel,
    val type: Int
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                p1 as List<CollectEntry>
                viewModel.apply {
                    if (p1.isEmpty()) {
                        eventSubject.onNext(LoadState(EmptyPopularDrama, null))
                    } else {
                        val listener = FeedListResultHandler(this, p1)
                        PSSDK.requestFeedListByCategoryIds(
                            emptyList(),
                            p1.map { it.id },
                            1,
                            50,
                            listener
                        )
                    }
                }
            }
            1 -> {
                p1 as Throwable
                viewModel.apply {
                    eventSubject.onNext(
                        LoadState(
                            ErrorDetail(p1.toErrorInfo().code, p1.toErrorInfo().desc),
                            null
                        )
                    )
                }
            }
            2 -> {
                p1 as EmailRequestResult
                viewModel.apply {
                    // (true, "") tells HistoryFragmentCallback type 2 to clear the selection and
                    // leave selection mode.
                    stateSubject.onNext(Pair(true, ""))
                }
            }
            else -> {
                // Any type other than 0 to 2 is treated as a delete failure, and the error
                // description becomes the toast text.
                p1 as Throwable
                viewModel.apply {
                    stateSubject.onNext(Pair(false, p1.toErrorInfo().desc))
                }
            }
        }
        // Unit is returned to satisfy Function1.
        return Unit
    }

}
