/*
 * Holds the state of the account-binding settings screen and runs its bind and unbind requests. On
 * construction it subscribes to the repository's bindAccount single and its observeUsers stream,
 * and hands each result to a handler that keeps a reference back to this model. bindSnsAccount and
 * unbind first emit a Loading result, then call the remote API. They keep only whether the call
 * succeeded, pass errors and completion to callbacks, and turn any remaining error into
 * completion. Every subscription goes into disposables, which onCleared disposes.
 */
package com.cylemex.app.ui.settings.account

import androidx.lifecycle.ViewModel
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.elritix.data.MappingFunction
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.common.ApiErrorParser
import app.model.AccountList
import app.model.EmailInfo
import app.login.DelegatingHandler
import me.ApiService
import com.elritix.data.network.request.SnsModel
import state.CollectLoadResult
import state.ErrorDetail
import state.Loading

class AccountBindViewModel(
    val repository: MemoryLruCache
) : ViewModel() {
    /**
     * Every subscription made by this model, and by SnsButtonClickListener on its behalf, is added
     * here, so disposing it in onCleared stops delivery to the handlers.
     */
    val disposables = CompositeDisposable()

    /**
     * These are PublishSubjects, so an observer only sees results emitted after it subscribes,
     * including the Loading emitted at the start of a request.
     */
    val bindResults = PublishSubject.create<CollectLoadResult<*>>()
    val unbindResults = PublishSubject.create<CollectLoadResult<*>>()
    val accountInfos = PublishSubject.create<List<AccountList>>()

    /**
     * As a BehaviorSubject, this replays the latest EmailInfo to each new subscriber.
     */
    val currentAccounts = BehaviorSubject.create<EmailInfo>()
    var accounts: List<AccountList>? = emptyList()

    /**
     * These subscriptions start as soon as the model is constructed, with no call needed from the
     * screen.
     */
    init {
        val single = repository.bindAccount

        val single2 = single.doOnSuccess(
            CallbackWrapper(AccountSettingsEventHandler(this, 2), 29)
        ).subscribe()
        disposables.add(single2)
        val single3 = repository.observeUsers().doOnNext(
            DelegatingCallback(AccountSettingsEventHandler(this, 3), 0)
        ).subscribe()
        disposables.add(single3)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun bindSnsAccount(token: String, platform: String, isCode: Boolean) {
        bindResults.onNext(CollectLoadResult(Loading, null))
        // repository.dataStore must be a UserStore and its api an ApiService, or these casts throw
        // ClassCastException.
        val remote = (repository.dataStore as UserStore).userApi
        val params = mutableMapOf("sns_platform" to platform)
        // Google sign-in sends either an id token or an auth code
        if ("google" == platform) {
            params[if (isCode) "id_token" else "code"] = token
        } else {
            // Every platform string other than "google" sends the token under access_token.
            params["access_token"] = token
        }
        // ignoreElement drops the response body, so only success or failure reaches the callbacks
        // below.
        val request = (remote.api as ApiService).bindAccount(params)
        val completable = request.ignoreElement()
        val composed = completable.onErrorResumeNext(io.reactivex.functions.Function<Throwable, CompletableSource> { e ->
            DelegatingHandler(MappingFunction(9), 2).apply(e) as CompletableSource
        })
        // An error that survives onErrorResumeNext reaches doOnError first. onErrorComplete then
        // completes the chain, so subscribe() without an error consumer never receives an error.
        val completable2 = composed.doOnError(
            CallbackWrapper(AccountSettingsEventHandler(this, 0), 28)
        ).doOnComplete(EmptyPopularDramaCallback(this, 1)).onErrorComplete().subscribe()
        disposables.add(completable2)
    }

    fun loadAccountInfo(refresh: Boolean) {
        val mapped = repository.bindAccount.map(
            DelegatingCallback(MultiMapper(11), 1)
        )
        // Parsing a failure into an ErrorDetail result lets the doOnSuccess handler receive both
        // outcomes as one CollectLoadResult.
        val mapped2 = mapped.onErrorReturn { e ->
            CollectLoadResult<Any?>(ErrorDetail(ApiErrorParser.parse(e).code, ApiErrorParser.parse(e).desc), null)
        }
        val disposable = mapped2.doOnSuccess(
            CallbackWrapper(AccountResultHandler(refresh, this), 26)
        ).subscribe()
        disposables.add(disposable)
    }

    /** Links the account that a sign-in returned ("site" and "token" of its result). */
    fun bind(user: Map<String, String>) {
        // A missing key becomes an empty string, so a map without "token" still sends a request,
        // with an empty token.
        bindSnsAccount(user["token"].orEmpty(), user["site"].orEmpty(), false)
    }

    /** Unlinks the platform's account; the result arrives on unbindResults like the dialog's. */
    fun unbind(platform: String) {
        unbindResults.onNext(CollectLoadResult(Loading, null))
        val remote = (repository.dataStore as UserStore).userApi
        // Unlike bindSnsAccount, errors here go straight to doOnError without first passing
        // through onErrorResumeNext.
        disposables.add(
            (remote.api as ApiService).cancelSnsBinding(SnsModel(platform)).ignoreElement()
                .doOnError(CallbackWrapper(AccountSettingsEventHandler(this, 1), 27))
                .doOnComplete(EmptyPopularDramaCallback(this, 0))
                .onErrorComplete()
                .subscribe()
        )
    }
}

