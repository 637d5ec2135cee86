package com.cylemex.app.ui.profile.nickname

import androidx.lifecycle.ViewModel
import androidx.work.impl.o_2
import cache.CachedFlowables
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds this screen's profile streams. Every subscription made in init is kept in disposables and
 * ends in onCleared.
 */
class NickNameViewModel(val repository: MemoryLruCache) : ViewModel() {
    val disposables = CompositeDisposable()
    val userInfoSubject =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val nickNameSubject = com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val errorSubject =
        com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val listSubject =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val detailSubject =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val avatarSubject =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")

    val pendingSubject =
        com.mbridge.msdk.advanced.manager.e.i("create(...)")

    init {
        disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                repository.observeUserDetail(),
                RxFunctionWrapper(NickNameActions(this, 5), 7),
                io.reactivex.internal.functions.b_2.d
            ).c()
        )
        // Each nickname pushed to nickNameSubject starts one update request through
        // NickNameActions type 3.
        disposables.b(
            io.reactivex.internal.operators.observable.i_2(
                nickNameSubject,
                RxFunctionWrapper(NickNameActions(this, 3), 5)
            ).c()
        )
        disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                repository.userInfo(),
                RxFunctionWrapper(NickNameActions(this, 4), 6),
                io.reactivex.internal.functions.b_2.d
            ).c()
        )
        // VIP info is read through the cache key "user_detail_vip_info" and lands in
        // userInfoSubject via type 0.
        disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                CachedFlowables.observe("user_detail_vip_info", o_2(repository, 14)),
                RxFunctionWrapper(NickNameActions(this, 0), 4),
                io.reactivex.internal.functions.b_2.d
            ).c()
        )
        // Type 6 has no branch of its own, so NickNameActions treats it as the avatar upload.
        // Values pushed to avatarSubject must therefore be File instances.
        disposables.b(
            io.reactivex.internal.operators.observable.i_2(
                avatarSubject,
                RxFunctionWrapper(NickNameActions(this, 6), 8)
            ).c()
        )
    }

    /**
     * After this the repository and subject subscriptions stop, and the subjects get no further
     * values from them.
     */
    override fun onCleared() {
        disposables.e()
    }
}
