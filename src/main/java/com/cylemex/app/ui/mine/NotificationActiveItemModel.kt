/*
 * Holds the mine screen's reactive state as subjects that MineCallback instances fill from
 * repository streams. Construction subscribes to user updates, the debounced refresh trigger and
 * the user list, then loads act operations and collect records. Every subscription lives in
 * disposables until onCleared.
 */
package com.cylemex.app.ui.mine

import androidx.lifecycle.ViewModel
import androidx.work.impl.o_2
import app.core.ReactiveCache
import app.data.AppDataProvider
import com.elritix.data.AppSettingsRepository
import com.elritix.data.CoreStoreHolder
import com.elritix.data.MemoryLruCache
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

open class NotificationActiveItemModel(
    val repository: MemoryLruCache,
    val benefitsRepository: CoreStoreHolder,
    val systemRepository: AppSettingsRepository,
    val profileRepo: CoreStoreHolder
) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * Behavior subjects replay their latest value to a new subscriber, while debounceSubject and
     * shareSubject, as PublishSubjects, deliver only later events.
     */
    val playSubject: Subject<Any> = BehaviorSubject.create()

    val debounceSubject: Subject<Any> = PublishSubject.create()

    val feedSubject: Subject<Any> = BehaviorSubject.create()

    val actSubject: Subject<Any> = BehaviorSubject.create()

    val operationSubject: Subject<Any> = BehaviorSubject.create()

    val shareSubject: Subject<Any> = PublishSubject.create()

    /**
     * Compared with user ids in MineCallback branch 9; a change reloads act operations and collect
     * records.
     */
    var balance: Int = AppDataProvider.getBalance()

    val listSubject: Subject<Any> = BehaviorSubject.create()

    val readRepository = AppDataProvider.createReadRepository()

    val resultSubject: Subject<Any> = BehaviorSubject.create()

    init {
        // Empty subscribe handlers swallow errors, so a failing stream ends quietly.
        disposables.add(
            repository.observeUsers()
                .doOnNext { MineCallback(this, 9).invoke(it) }
                .subscribe({}, {})
        )

        // Filtered and debounced trigger for refreshing the user
        disposables.add(
            debounceSubject
                .filter { MineCallback(this, 2).invoke(it) as Boolean }
                .debounce(300L, TimeUnit.MILLISECONDS)
                .flatMapCompletable { MineCallback(this, 3).invoke(it) as Completable }
                .subscribe({}, {})
        )

        disposables.add(
            repository.getAllUsers()
                .doOnNext { MineCallback(this, 6).invoke(it) }
                .subscribe({}, {})
        )

        // Initial load; branch 9 repeats both calls later whenever the user id changes.
        requestActOperation()
        loadCollectRecords()
    }

    override fun onCleared() {
        disposables.clear()
    }

    var subscriber: LambdaSubscriber<*>? = null

    /**
     * Each call adds a new subscription to disposables, and errors are dropped.
     */
    fun requestActOperation() {
        disposables.add(
            ReactiveCache.cached("act_operation:19", o_2(benefitsRepository, 13))
                .subscribe({ MineCallback(this, 7).invoke(it) }, { _: Throwable -> })
        )
    }

    fun loadCollectRecords() {
        // Without a balance nothing is requested, and resultSubject keeps its previous value, if
        // it has one.
        if (AppDataProvider.hasBalance()) {
            disposables.add(
                readRepository.loadDramaRecords(10)
                    .doOnNext { MineCallback(this, 0).invoke(it) }
                    .doOnError { MineCallback(this, 8).invoke(it) }
                    .subscribe({}, {})
            )
        }
    }
}
