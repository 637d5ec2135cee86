/*
 * Delivers one asynchronous result to the view model, with branch choosing how data is cast and
 * which subject receives it. The view model creates a new instance for each event. Collect records
 * start a feed request, user updates may reload account data, and errors become ErrorDetail
 * states. Branches 2 and 3 instead return a Boolean and a Completable for the debounce chain.
 */
package com.cylemex.app.ui.mine

import com.bytedance.sdk.shortplay.api.PSSDK
import com.elritix.domain.model.ActOperation
import app.common.ApiErrorParser
import app.data.AppDataProvider
import app.model.ActOperationList
import app.model.CollectEntry
import model.User as EmailInfo
import app.model.ShareInfo
import app.state.CollectLoadResult
import app.state.EmptyResult
import app.state.EmptyState
import app.state.ErrorDetail

class MineCallback(
    private val viewModel: NotificationActiveItemModel,
    private val branch: Int
) : Function1<Any?, Any> {
    /**
     * Each branch must yield Any, so branches that only publish return the Unit from onNext.
     */
    override fun invoke(data: Any?): Any = when (branch) {
        0 -> {
            val records = data as List<CollectEntry>
            if (records.isEmpty()) {
                viewModel.resultSubject.onNext(
                    CollectLoadResult(state = EmptyState, data = null)
                )
            } else {
                val ids = records.map { it.id }
                // The page size of 10 matches the 10 records that loadCollectRecords asks for, so
                // one page can cover every requested id.
                PSSDK.requestFeedListByCategoryIds(
                    emptyList(),
                    ids,                                // 类型Id
                    1,                                  // 页码
                    10,                                 // 每页数据量
                    FeedListCallback(viewModel, records) // 结果回调
                )
            }
        }

        1 -> {
            val items = data as List<*>
            viewModel.listSubject.onNext(items)
        }

        // Predicate for the debounce filter: an event passes only while getBalance is positive.
        2 -> AppDataProvider.getBalance() > 0

        // The user fetch is reduced to completion and its errors complete silently, so a failed
        // fetch does not end the flatMapCompletable chain.
        3 -> {
            val repo = viewModel.repository
            val sourceObs = repo.getUser()
            val t1 = sourceObs.ignoreElement()
            val t2 = t1.onErrorComplete()
            t2
        }

        4 -> {
            val info = data as ActOperation
            viewModel.operationSubject.onNext(
                CollectLoadResult(state = EmptyResult, data = info)
            )
        }

        5 -> {
            val error = data as Throwable
            viewModel.operationSubject.onNext(
                CollectLoadResult(
                    state = ErrorDetail(
                        code = ApiErrorParser.parse(error).code,
                        desc = ApiErrorParser.parse(error).desc
                    ),
                    data = null
                )
            )
        }

        6 -> viewModel.feedSubject.onNext(data as List<*>)

        7 -> viewModel.actSubject.onNext(data as ActOperationList)

        // Error branch for loading collect records; it publishes on the same resultSubject as
        // branch 0's outcomes.
        8 -> {
            val e = data as Throwable
            viewModel.resultSubject.onNext(
                CollectLoadResult(
                    state = ErrorDetail(
                        code = ApiErrorParser.parse(e).code,
                        desc = ApiErrorParser.parse(e).desc
                    ),
                    data = null
                )
            )
        }

        9 -> {
            val userInfo = data as EmailInfo
            val subject = viewModel.playSubject
            subject.onNext(userInfo)

            // The balance field holds the last seen user id. For example, a stored 5 and an
            // incoming id 7 trigger a reload, while an incoming 5 does nothing.
            val previousBalance = viewModel.balance

            // Reload account-bound data only when the value actually changed
            if (userInfo.id != previousBalance) {
                viewModel.balance = userInfo.id

                viewModel.requestActOperation()
                viewModel.loadCollectRecords()
            }
            // Needed because an if without an else cannot be the value of the block.
            Unit
        }

        10 -> {
            val info = data as ShareInfo
            viewModel.shareSubject.onNext(
                CollectLoadResult(state = EmptyResult, data = info)
            )
        }

        else -> {
            // Any branch value not listed above treats data as a Throwable and reports it on
            // shareSubject.
            val error = data as Throwable
            viewModel.shareSubject.onNext(
                CollectLoadResult(
                    state = ErrorDetail(
                        code = ApiErrorParser.parse(error).code,
                        desc = ApiErrorParser.parse(error).desc
                    ),
                    data = null
                )
            )
        }

    }
}
