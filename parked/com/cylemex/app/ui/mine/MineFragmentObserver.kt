// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/mine/MineFragmentObserver.kt (first-commit lines as numbered below).
// Why: RxJava internals inlined by R8 (obfuscated Single operator constructors, a transformer read) of the share request and the imports of their helpers, now written with Single's public operators

// --- first-commit lines 52-73 ---
                    val single = viewModel.repository.store.remote.service.getShareInfo(2, 0)
                    val mapped = io.reactivex.internal.operators.single.d(
                        single,
                        MappingFunction(11, MappingFunction2(14)),
                        2
                    )
                    SingleTransformers.lazyTransformer
                    val composed = io.reactivex.internal.operators.single.d(
                        mapped,
                        FunctionAdapter(DataFunction(10), 4),
                        1
                    )
                    val withCallbacks = io.reactivex.internal.operators.single.c_2(
                        composed,
                        LambdaAdapter(12, MineViewModelAction(viewModel, 10)),
                        1
                    )
                    val disposable = io.reactivex.internal.operators.single.c_2(
                        withCallbacks,
                        LambdaAdapter(13, MineViewModelAction(viewModel, 11)),
                        0
                    ).b()

