/*
 * Holds the nickname screen's state as Rx subjects and wires them to NickNameActions at
 * construction. Repository streams feed listSubject, detailSubject and userInfoSubject. Values
 * pushed into nickNameSubject or avatarSubject start a save or an upload whose errors arrive on
 * errorSubject. All subscriptions share one CompositeDisposable, disposed in onCleared.
 */
package com.cylemex.app.ui.profile.nickname

import androidx.lifecycle.ViewModel
import androidx.work.impl.o_2
import cache.CachedFlowables
import com.elritix.data.MemoryLruCache
import app.model.EmailInfo
import app.model.VipInfo
import app.profile.ApiResult
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File

class NickNameViewModel(val repository: MemoryLruCache) : ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * BehaviorSubjects replay their latest value to new subscribers; the PublishSubjects deliver
     * only values emitted after subscribing.
     */
    val userInfoSubject =
        BehaviorSubject.create<VipInfo>()
    val nickNameSubject = PublishSubject.create<String>()
    val errorSubject =
        PublishSubject.create<ApiResult>()
    val listSubject =
        BehaviorSubject.create<List<*>>()
    val detailSubject =
        BehaviorSubject.create<EmailInfo>()
    val avatarSubject =
        BehaviorSubject.create<File>()

    val pendingSubject =
        PublishSubject.create<Unit>()

    init {
        disposables.add(
            repository.observeUserDetail()
                .doOnNext { NickNameActions(this, 5).invoke(it) }
                .subscribe()
        )
        disposables.add(
            nickNameSubject
                .flatMapCompletable { NickNameActions(this, 3).invoke(it) as Completable }
                .subscribe()
        )
        disposables.add(
            repository.userInfo()
                .doOnNext { NickNameActions(this, 4).invoke(it) }
                .subscribe()
        )
        disposables.add(
            CachedFlowables.observe("user_detail_vip_info", o_2(repository, 14))
                .doOnNext { NickNameActions(this, 0).invoke(it) }
                .subscribe()
        )
        disposables.add(
            avatarSubject
                .flatMapCompletable { NickNameActions(this, 6).invoke(it) as Completable }
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
