// Parked, not compiled: code moved verbatim out of pending/app/ui/discover/DiscoverFragment.kt (first-commit lines as numbered below).
// Why: RxJava internals (functions.b_2 empty consumer/action, the obfuscated flowable doOnEach operator constructor) of the session-refresh chain, now written with Flowable's public operators

// --- first-commit lines 147-156 ---
        mainViewModel.disposables.b(
            io.reactivex.internal.operators.flowable.n_2(
                io.reactivex.internal.operators.flowable.n_2(
                    sessionFlowable,
                    RxCallbackAdapter(5, MainDataLoader(mainViewModel, 0)),
                    defaultConsumer
                ),
                defaultConsumer,
                RxCallbackAdapter(6, MainDataLoader(mainViewModel, 2))
            ).subscribe()

