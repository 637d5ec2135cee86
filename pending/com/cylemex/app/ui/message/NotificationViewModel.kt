package com.cylemex.app.ui.message

import actions.BoundCallback
import androidx.lifecycle.ViewModel
import com.mbridge.msdk.advanced.manager.e
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher
import com.elritix.data.MappingFunction2
import com.elritix.data.MemoryLruCache
import com.elritix.data.MultiCallbackAdapter
import com.elritix.data.UserStore
import com.elritix.data.network.request.DLBatchMessageModel
import io.reactivex.subjects.c_2
import network.NetworkModule
import me.ApiService
import state.CollectLoadResult
import state.LoadStatus
import transform.ResultFunction
import kotlin.properties.Delegates

class NotificationViewModel(val repository: MemoryLruCache, val category: Int) :
    ViewModel() {

    val disposables = io.reactivex.disposables.a_2()

    val stateSubject: c_2<CollectLoadResult<*>> = e.h("create(...)")
    val loadingSubject: c_2<Boolean> = e.h("create(...)")
    val errorSubject: c_2<Throwable> = e.h("create(...)")
    val completeSubject: c_2<Unit> = e.h("create(...)")

    val unReadCountSubject = e.i<Int>("create(...)")

    val unReadCountUpdates = e.i<Int>("create(...)")

    // Emits only when the count switches between zero and non-zero
    var unReadCount: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue > 0 && newValue == 0 || oldValue == 0 && newValue > 0) {
            // For example 3 to 5 emits nothing, 3 to 0 emits 0 and 0 to 2 emits 2; a change to a
            // negative value never emits.
            unReadCountUpdates.onNext(newValue)
        }
    }

    init {
        // The first load starts as soon as the ViewModel is built, with the loading state shown.
        fetchMessages(true)
    }

    fun fetchMessages(showLoading: Boolean) {
        // Passing false gives a silent refresh, with no LOADING state and null data pushed before
        // the request.
        if (showLoading) {
            stateSubject.onNext(CollectLoadResult(LoadStatus.LOADING, null))
        }

        val messages = repository.getDownloadMessages(category, 0)
        // Kind 1 routes through the adapter's mapping path, which returns a CollectLoadResult.
        val mapped = io.reactivex.internal.operators.single.d(messages, LambdaAdapter(1, MessageCallback(this, 4)), 2)
        val recovered = io.reactivex.internal.operators.single.d(mapped, com.google.firebase.concurrent.j_2(22), 3)
        val disposable = io.reactivex.internal.operators.single.c_2(
            recovered,
            FeedBackDispatcher(MessageCallback(this, 5), 24),
            1
        ).b()
        disposables.b(disposable)
    }

    override fun onCleared() {
        disposables.e()
    }

    fun deleteMessages(arr: IntArray) {
        // Both casts throw if the store or its API object has another type.
        val remote = (repository.store as UserStore).remote
        val model = DLBatchMessageModel(arr)
        val request = (remote.api as ApiService).deleteMessages(model)
        val moduleLazy = NetworkModule.lazyInstance
        val validator = e.e(request, request, "it")
        val validated = io.reactivex.internal.operators.single.d(request, ResultFunction(validator, 4), 1)
        val mapped = io.reactivex.internal.operators.single.d(
            validated,
            MultiCallbackAdapter(MappingFunction2(27), 3),
            2
        )
        // arr reaches the result callback as well as the request, so the handler acts on the same
        // values that were sent.
        val disposable = io.reactivex.internal.operators.single.c_2(
            mapped,
            FeedBackDispatcher(BoundCallback(5, this, arr), 25),
            1
        ).b()
        disposables.b(disposable)
    }
}
