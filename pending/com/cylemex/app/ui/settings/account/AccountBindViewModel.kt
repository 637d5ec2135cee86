package com.cylemex.app.ui.settings.account

import androidx.lifecycle.ViewModel
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.elritix.data.MappingFunction
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import app.login.DelegatingHandler
import me.ApiService
import result.CollectLoadResult
import result.LoadState

class AccountBindViewModel(
    val repository: MemoryLruCache
) : ViewModel() {
    val disposables = CompositeDisposable()

    val bindResults = com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val unbindResults = com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val accountInfos = com.mbridge.msdk.advanced.manager.e.i("create(...)")

    val currentAccounts = com.mbridge.msdk.advanced.manager.e.h("create(...)")
    var accounts: List<Any> = emptyList()

    /**
     * Two subscriptions start as soon as the view model is built, one on repository.bindAccount
     * and one on repository.observeUsers(). Both are handed to disposables.
     */
    init {
        val single = repository.bindAccount

        val single2 = io.reactivex.internal.operators.single.c_2(
            single,
            CallbackWrapper(AccountSettingsEventHandler(this, 2), 29),
            1
        ).b()
        disposables.b(single2)
        val single3 = io.reactivex.internal.operators.flowable.n_2(
            repository.observeUsers(),
            DelegatingCallback(AccountSettingsEventHandler(this, 3), 0),
            Functions.d
        ).c()
        disposables.b(single3)
    }

    override fun onCleared() {
        disposables.e()
    }

    fun bindSnsAccount(token: String, platform: String, isCode: Boolean) {
        // LOADING goes out before the request is built, so observers see it even if a cast below
        // throws.
        bindResults.onNext(CollectLoadResult(LoadState.LOADING, null))
        // Throws ClassCastException unless dataStore is a UserStore and its api is an ApiService.
        val remote = (repository.dataStore as UserStore).remote
        // sns_platform is always sent. Exactly one token field is added next, chosen by platform
        // and isCode.
        val params = mutableMapOf("sns_platform" to platform)
        // Google sign-in sends either an id token or an auth code
        if ("google" == platform) {
            params[if (isCode) "id_token" else "code"] = token
        } else {
            // Every platform other than "google" sends the token as access_token, and isCode is
            // ignored.
            params["access_token"] = token
        }
        val request = (remote.api as ApiService).bindSnsAccount(params)
        val completable = io.reactivex.internal.operators.completable.c_2(request, 2)
        val composed = io.reactivex.internal.operators.completable.d(
            completable,
            DelegatingHandler(MappingFunction(9), 2),
            1
        )
        val completable2 = io.reactivex.internal.operators.completable.f_2(
            composed,
            CallbackWrapper(AccountSettingsEventHandler(this, 0), 28),
            Functions.c
        ).b(EmptyPopularDramaCallback(this, 1)).c()
        disposables.b(completable2)
    }

    /**
     * refresh only reaches AccountResultHandler. The account data is read from
     * repository.bindAccount on every call.
     */
    fun loadAccountInfo(refresh: Boolean) {
        val mapped = io.reactivex.internal.operators.single.d(
            repository.bindAccount,
            DelegatingCallback(MultiMapper(11), 1),
            2
        )
        val mapped2 = io.reactivex.internal.operators.single.d(
            mapped,
            com.google.firebase.concurrent.j_2(24),
            3
        )
        val disposable = io.reactivex.internal.operators.single.c_2(
            mapped2,
            CallbackWrapper(AccountResultHandler(refresh, this), 26),
            1
        ).b()
        disposables.b(disposable)
    }
}
