// Parked from com/cylemex/app/ui/settings/account/AccountBindViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import io.reactivex.internal.functions.Functions
import result.CollectLoadResult
import result.LoadState
    val bindResults = com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val unbindResults = com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val accountInfos = com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val currentAccounts = com.mbridge.msdk.advanced.manager.e.h("create(...)")
    var accounts: List<Any> = emptyList()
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
        disposables.e()
        bindResults.onNext(CollectLoadResult(LoadState.LOADING, null))
        val remote = (repository.dataStore as UserStore).remote
        val request = (remote.api as ApiService).bindSnsAccount(params)
        val completable = io.reactivex.internal.operators.completable.c_2(request, 2)
        val composed = io.reactivex.internal.operators.completable.d(
            completable,
            DelegatingHandler(MappingFunction(9), 2),
            1
        val completable2 = io.reactivex.internal.operators.completable.f_2(
            composed,
            CallbackWrapper(AccountSettingsEventHandler(this, 0), 28),
            Functions.c
        ).b(EmptyPopularDramaCallback(this, 1)).c()
        disposables.b(completable2)
        val mapped = io.reactivex.internal.operators.single.d(
            repository.bindAccount,
            DelegatingCallback(MultiMapper(11), 1),
            2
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
