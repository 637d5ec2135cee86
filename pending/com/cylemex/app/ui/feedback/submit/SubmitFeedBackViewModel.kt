package com.cylemex.app.ui.feedback.submit

import androidx.lifecycle.ViewModel
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SubmitFeedBackViewModel(val repository: MemoryLruCache): ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Emits to whoever subscribes at that moment. Nothing is replayed to later subscribers.
     */
    internal val subject = PublishSubject.create<String>()
    override fun onCleared() {
        // Ends any subscriptions this view model holds when it is cleared.
        disposables.dispose()
    }
}
