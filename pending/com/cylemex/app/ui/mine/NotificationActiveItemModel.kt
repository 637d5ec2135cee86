package com.cylemex.app.ui.mine

import androidx.lifecycle.ViewModel
import androidx.work.impl.o_2
import app.core.ReactiveCache
import app.data.AppDataProvider
import com.cylemex.app.ui.message.LambdaAdapter
import com.elritix.data.AppSettingsRepository
import com.elritix.data.CoreStoreHolder
import com.elritix.data.MemoryLruCache
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.n_2
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.util.concurrent.TimeUnit

/**
 * Every subscription goes into disposables and is released in onCleared.
 */
class NotificationActiveItemModel(
    val repository: MemoryLruCache,
    val benefitsRepository: CoreStoreHolder,
    val systemRepository: AppSettingsRepository,
    val profileRepo: CoreStoreHolder
) : ViewModel() {
    val disposables = io.reactivex.disposables.a_2()

    val playSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    val debounceSubject = com.mbridge.msdk.advanced.manager.e.i("create(...)")

    val feedSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    val actSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    val operationSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    val shareSubject = com.mbridge.msdk.advanced.manager.e.i("create(...)")

    /**
     * Starts from the stored balance, so the first user emission reloads data only if its balance
     * differs.
     */
    var balance: Int = AppDataProvider.getBalance()

    val listSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    val readRepository = AppDataProvider.createReadRepository()

    val resultSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    /**
     * Branch 9 handles user updates, branch 2 then 3 the refresh from debounceSubject after 300 ms
     * of quiet, branch 6 the user list.
     */
    init {
        disposables.b(
            n_2(
                repository.observeUsers(),
                LambdaAdapter(11, MineCallback(this, 9)),
                io.reactivex.internal.functions.b_2.d
            ).c()
        )

        // Filtered and debounced trigger for refreshing the user
        disposables.b(
            io.reactivex.internal.operators.observable.i_2(
                io.reactivex.internal.operators.observable.c0_2(
                    debounceSubject,
                    LambdaAdapter(3, MineCallback(this, 2)),
                    1
                ).f(300L, TimeUnit.MILLISECONDS),
                LambdaAdapter(4, MineCallback(this, 3))
            ).c()
        )

        disposables.b(
            n_2(
                repository.getAllUsers(),
                LambdaAdapter(8, MineCallback(this, 6)),
                io.reactivex.internal.functions.b_2.d
            ).c()
        )

        // Initial load; branch 9 repeats both whenever the balance changes.
        requestActOperation()
        loadCollectRecords()
    }

    override fun onCleared() {
        disposables.e()
    }

    var subscriber: LambdaSubscriber? = null

    /**
     * Each call adds another subscription to disposables. Errors reach an empty handler, so a
     * failure publishes nothing.
     */
    fun requestActOperation() {
        disposables.b(
            ReactiveCache.load("act_operation:19", o_2(benefitsRepository, 13))
                .subscribe(
                    LambdaAdapter(9, MineCallback(this, 7)),
                    com.anythink.debug.manager.c_2(5, { _: Throwable -> }),
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    /**
     * Without balance nothing is loaded and resultSubject keeps its last value. Branch 0 handles
     * up to 10 records and branch 8 turns errors into ErrorDetail.
     */
    fun loadCollectRecords() {
        if (AppDataProvider.hasBalance()) {
            disposables.b(
                n_2(
                    n_2(
                        readRepository.loadDramaRecords(10),
                        LambdaAdapter(7, MineCallback(this, 0)),
                        io.reactivex.internal.functions.b_2.d
                    ),
                    io.reactivex.internal.functions.b_2.d,
                    LambdaAdapter(10, MineCallback(this, 8))
                ).c()
            )
        }
    }
}
