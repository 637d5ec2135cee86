/*
 * Receives feed-list results from the short-play SDK and publishes them as Resource values on the
 * view model, choosing the subject by isFirstPage. First-page errors, the first item and empty
 * results all go to feedSubject, while errors and empty results of later pages go to
 * popularSubject. A non-empty later page instead starts a Room lookup of the current user's
 * drama_record row for the first drama. That lookup runs on the io scheduler and hands its success
 * or error to RecordResultCallback, and the subscription is kept in viewModel.disposables.
 */
package com.cylemex.app.ui.player

import androidx.room.RoomSQLiteQuery

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import app.common.DramaCollectQuery as QueryCallable

import state.EmptyState
import state.ErrorDetail
import state.Resource
import state.SuccessState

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

        // Only the first item of a non-empty list is used, on both branches.
        if (!result.dataList.isEmpty()) {
            if (isFirstPage) {
                viewModel.feedSubject.onNext(
                    Resource(SuccessState, result.dataList.first())
                )
            } else {
                val play = result.dataList.first() as ShortPlay
                // The cast throws if the repository's delegate is not a UserStore.
                val store = viewModel.repository.delegate as UserStore
                val userId = store.getUserId()
                val dao = store.localStore.database.dramaRecordDao()
                // Look up the play record of this drama for section 53
                val query = RoomSQLiteQuery.acquire(
                    "select * from `drama_record` where userId=? and dramaId = ? and sectionId = ?", 3
                )
                // Placeholders are bound in order as user id, drama id and section id.
                query.bindLong(1, userId.toLong())
                query.bindLong(2, play.id)
                query.bindLong(3, 53L)
                val recordSource = Single.fromCallable(QueryCallable(dao, query, 1))
                val mapped = recordSource.map { MappingFunction2(5).invoke(it) }
                // The same RecordResultCallback type receives flag 0 on error and flag 1 on
                // success, each with the view model and the play.
                val firstStep = mapped.doOnError(ConsumerWrapper(RecordResultCallback(viewModel, play, 0), 4))
                firstStep.doOnSuccess(ConsumerWrapper(RecordResultCallback(viewModel, play, 1), 5))
                    .subscribeOn(Schedulers.io()).subscribe({}, {}).apply {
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
