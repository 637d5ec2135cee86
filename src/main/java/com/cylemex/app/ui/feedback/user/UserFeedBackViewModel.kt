/*
 * Loads the user's feedback in pages of 15 from the API and publishes each outcome on subject as a
 * state plus an optional list. A load starts on construction and again on every loadFeeds call,
 * and onCleared drops requests still in flight.
 */
package com.cylemex.app.ui.feedback.user

import androidx.lifecycle.ViewModel
import me.ApiService
import app.core.ErrorResolver
import state.CollectLoadResult as ComponentResource
import state.EmptyResult
import state.EndState
import state.ErrorDetail
import mapper.ModelMapper
import app.model.FeedUser
import com.elritix.data.UserRepository
import com.elritix.data.UserStore
import com.elritix.data.network.model.UserFeedModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class UserFeedBackViewModel(
    private val repository: UserRepository,
) : ViewModel() {
    /**
     * A PublishSubject keeps nothing, so a result emitted while there is no subscriber is lost.
     */
    val subject: Subject<ComponentResource<List<FeedUser>>> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        loadFeeds(0)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun loadFeeds(offset: Int) {
        val feeds: Single<List<UserFeedModel>> =
            ((repository.store as UserStore).userApi.api as ApiService).getMyFeedbackList(offset, 15)
        // Any failure in the request or the mapping is resolved by ErrorResolver and published as
        // ErrorDetail with its code and description, so the subject itself never receives an
        // error.
        val disposable = feeds
            .map { models -> models.map { ModelMapper.toFeedUser(it) } }
            .compose<List<FeedUser>> { upstream ->
                upstream.onErrorResumeNext { error ->
                    Single.error<List<FeedUser>>(ErrorResolver.resolveError(error))
                }
            }
            .map { feedList ->
                if (feedList.isEmpty()) {
                    // An empty page becomes EndState with null data, and a non-empty page becomes
                    // EmptyResult carrying the list.
                    ComponentResource<List<FeedUser>>(EndState, null)
                } else {
                    ComponentResource<List<FeedUser>>(EmptyResult, feedList)
                }
            }
            .onErrorReturn { error -> ComponentResource<List<FeedUser>>(ErrorResolver.resolveError(error).let { ErrorDetail(it.code, it.desc) }, null) }
            .doOnSuccess { subject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }
}
