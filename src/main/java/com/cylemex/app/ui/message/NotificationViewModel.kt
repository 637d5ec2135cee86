package com.cylemex.app.ui.message

import app.callbacks.DispatchLambda as BoundCallback
import androidx.lifecycle.ViewModel
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher
import app.core.ErrorResolver
import app.model.NotificationMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import com.elritix.data.network.request.DLBatchMessageModel
import me.ApiService
import state.CollectLoadResult
import state.ErrorDetail
import state.Loading
import com.cylemex.app.ui.message.NotificationViewModelCallback as MessageCallback
import kotlin.properties.Delegates

class NotificationViewModel(val repository: MemoryLruCache, val category: Int) :
    ViewModel() {

    val disposables = CompositeDisposable()

    /** The messages loaded so far, every page in order; each result on stateSubject carries them all. */
    val messages = ArrayList<NotificationMessage>()

    val stateSubject: BehaviorSubject<CollectLoadResult<*>> = BehaviorSubject.create()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()
    val completeSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    val unReadCountSubject = PublishSubject.create<Int>()

    val unReadCountUpdates = PublishSubject.create<Int>()

    /** The message type the pages are asked for. */
    val query: Int
        get() = category

    // Emits only when the count switches between zero and non-zero
    var unReadCount: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue > 0 && newValue == 0 || oldValue == 0 && newValue > 0) {
            // For example 3 to 5 emits nothing, 3 to 0 emits 0 and 0 to 2 emits 2; a change to a
            // negative value never emits.
            unReadCountUpdates.onNext(newValue)
        }
    }

    /** The unread count, under the name the message screens read it by. */
    val unReadCount2: Int
        get() = unReadCount

    init {
        // The first load starts as soon as the ViewModel is built, with the loading state shown.
        fetchMessages(true)
    }

    fun fetchMessages(showLoading: Boolean) {
        // Passing false gives a silent refresh, with no LOADING state and null data pushed before
        // the request.
        if (showLoading) {
            stateSubject.onNext(CollectLoadResult(Loading, null))
        }

        val messages = repository.getDownloadMessages(category, 0)
        // Kind 4 maps the first page to a CollectLoadResult; a failure becomes an ErrorDetail result.
        val mapped = messages.map { MessageCallback(this, 4).invoke(it) as CollectLoadResult<*> }
        val recovered = mapped.onErrorReturn { error ->
            val resolved = ErrorResolver.resolveError(error)
            CollectLoadResult(ErrorDetail(resolved.code, resolved.desc), null)
        }
        val disposable = recovered.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(FeedBackDispatcher(MessageCallback(this, 5), 24))
            .subscribe({}, {})
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** Marks these messages read on the server, then reloads the list quietly (unread count included). */
    fun markMessagesAsRead(ids: IntArray) {
        val remote = (repository.store as UserStore).remote
        val request = (remote.api as ApiService).markSiteMessagesRead(DLBatchMessageModel(ids))
        val disposable = request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchMessages(false) }, { errorSubject.onNext(it) })
        disposables.add(disposable)
    }

    fun deleteMessages(arr: IntArray) {
        // Both casts throw if the store or its API object has another type.
        val remote = (repository.store as UserStore).remote
        val model = DLBatchMessageModel(arr)
        val request = (remote.api as ApiService).deleteSiteMessages(model)
        // arr reaches the result callback as well as the request, so the handler acts on the same
        // values that were sent.
        val disposable = request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ BoundCallback(5, this, arr).invoke(null) }, { errorSubject.onNext(it) })
        disposables.add(disposable)
    }
}
