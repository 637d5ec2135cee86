// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/main/MainDataLoader.kt (first-commit lines as numbered below).
// Why: RxJava internals inlined by R8 (obfuscated Single/Completable operator constructors) of the badge request, now written with Single's public operators

// --- first-commit lines 57-65 ---
                val published = io.reactivex.internal.operators.single.c_2(
                    mapped,
                    FunctionAdapter(4, MainDataLoader(viewModel, 1)),
                    1
                )
                io.reactivex.internal.operators.completable.c_2(
                    io.reactivex.internal.operators.completable.c_2(published, 2),
                    3
                )

