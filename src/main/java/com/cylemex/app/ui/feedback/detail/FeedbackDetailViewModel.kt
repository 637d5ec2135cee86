/*
 * Loads the detail entries of one feed and publishes them on subject; construction starts the
 * first load, and each later loadDetails call publishes again.
 */
package com.cylemex.app.ui.feedback.detail

import androidx.lifecycle.ViewModel
import me.ApiService
import com.elritix.data.MemoryLruCache
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import app.core.ErrorResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import model.FeedDetail

class FeedbackDetailViewModel(private val repository: MemoryLruCache,
                              private val feedId: Int
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val subject: PublishSubject<List<FeedDetail>> = PublishSubject.create()

    init {
        loadDetails()
    }

    /**
     * Failures become an empty list, so the subject never gets an error and stays usable for
     * retries; nulls left by the mapping are dropped. Each call adds a disposable, all cleared in
     * onCleared.
     */
    fun loadDetails() {
        val api = (repository.store as UserStore).userApi.api as ApiService
        disposables.add(api.getFeedbackDetail(feedId)
                .map { models -> MappingFunction2(29).invoke(models) as List<FeedDetail?> }
                .compose(ErrorResolver.singleTransformer())
                .map { details -> details.filterNotNull() }
                .onErrorReturn { emptyList() }
                .doOnSuccess { subject.onNext(it) }
                .subscribe())
    }

    override fun onCleared() {
        disposables.clear()
    }
}
