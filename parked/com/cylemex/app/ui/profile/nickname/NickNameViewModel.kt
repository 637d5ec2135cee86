// Parked from com/cylemex/app/ui/profile/nickname/NickNameViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val nickNameSubject = com.mbridge.msdk.advanced.manager.e.i("create(...)")
        com.mbridge.msdk.advanced.manager.e.i("create(...)")
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
        com.mbridge.msdk.advanced.manager.e.i("create(...)")
        disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                repository.observeUserDetail(),
                RxFunctionWrapper(NickNameActions(this, 5), 7),
                io.reactivex.internal.functions.b_2.d
            ).c()
        disposables.b(
            io.reactivex.internal.operators.observable.i_2(
                nickNameSubject,
                RxFunctionWrapper(NickNameActions(this, 3), 5)
            ).c()
        disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                repository.userInfo(),
                RxFunctionWrapper(NickNameActions(this, 4), 6),
                io.reactivex.internal.functions.b_2.d
            ).c()
        disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                CachedFlowables.observe("user_detail_vip_info", o_2(repository, 14)),
                RxFunctionWrapper(NickNameActions(this, 0), 4),
                io.reactivex.internal.functions.b_2.d
            ).c()
        disposables.b(
            io.reactivex.internal.operators.observable.i_2(
                avatarSubject,
                RxFunctionWrapper(NickNameActions(this, 6), 8)
            ).c()
        disposables.e()
