package com.cylemex.app.ui.player

import androidx.room.x_2

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.elritix.data.DataRepository
import com.elritix.data.EntityMapper
import com.elritix.data.FunctionAdapter
import com.elritix.data.database.AppDatabase

import common.QueryCallable
import common.TaskWrapper

import state.EmptyState
import state.ErrorDetail
import state.Resource
import state.SuccessState

/**
 * isFirstPage picks the target. The first page goes to feedSubject. Later pages send failures and
 * empty results to popularSubject, and a success starts a drama-record lookup instead.
 */
class PlayFeedListListener(
    private val isFirstPage: Boolean,
    private val viewModel: DramaPlayViewModel,
) : PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {

        if (isFirstPage) {
            viewModel.feedSubject.onNext(
                Resource(
                    ErrorDetail(errorInfo.code, errorInfo.msg), null
                )
            )
        } else {
            viewModel.popularSubject.onNext(
                Resource(
                    ErrorDetail(errorInfo.code, errorInfo.msg), null
                )
            )
        }

    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {

        // Only the first item of a non-empty page is used.
        if (!result.dataList.isEmpty()) {
            if (isFirstPage) {
                viewModel.feedSubject.onNext(
                    Resource(SuccessState, result.dataList.first())
                )
            } else {
                val play = result.dataList.first() as ShortPlay
                val dataRepository = viewModel.repository.delegate as DataRepository
                val localSource = dataRepository.localSource
                val userId = dataRepository.currentUserId()
                val dao = ((localSource.databaseProvider as TaskWrapper).target as AppDatabase)
                    .dramaRecordDao()
                // Look up the play record of this drama for section 53
                val query = x_2.b(
                    3,
                    "select * from `drama_record` where userId=? and dramaId = ? and sectionId = ?"
                )
                // Bind indices are 1-based and follow the three placeholders in order.
                query.x(1, userId.toLong())
                query.x(2, play.id)
                query.x(3, 53L)
                val recordSource = io.reactivex.internal.operators.single.b_2(
                    TaskWrapper(QueryCallable(dao, query, 1), 3), 0
                )
                val mapped = io.reactivex.internal.operators.single.d(
                    recordSource, FunctionAdapter(1, EntityMapper(5)), 2
                )
                // Two callbacks, tagged 0 and 1, are chained over the mapped record.
                val firstStep = io.reactivex.internal.operators.single.c_2(
                    mapped, ConsumerWrapper(RecordResultCallback(viewModel, play, 0), 4), 0
                )
                io.reactivex.internal.operators.single.c_2(
                    firstStep, ConsumerWrapper(RecordResultCallback(viewModel, play, 1), 5), 1
                ).b().apply {
                    // The subscription is held in viewModel.disposables so it is disposed together
                    // with the view model's other work.
                    viewModel.disposables.add(this)
                }
            }
        } else {
            if (isFirstPage) {
                viewModel.feedSubject.onNext(Resource(EmptyState, null))
            } else {
                viewModel.popularSubject.onNext(Resource(EmptyState, null))
            }
        }
    }
}
