// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/mine/NotificationActiveItemModel.kt (first-commit lines as numbered below).
// Why: RxJava internals inlined by R8 (obfuscated Flowable doOnEach constructor, functions.b_2 empty consumer) of the history load, now written with Flowable's public operators

// --- first-commit lines 116-125 ---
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

