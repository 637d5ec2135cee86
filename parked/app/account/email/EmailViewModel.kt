// Parked, not compiled: code moved verbatim out of pending/app/account/email/EmailViewModel.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 57-72 ---
        disposables.b(
            io.reactivex.internal.operators.completable.c_2(
                io.reactivex.internal.operators.completable.c_2(
                    io.reactivex.internal.operators.single.c_2(
                        io.reactivex.internal.operators.single.c_2(
                            authRepository.sendEmailCode(email, type),
                            IndexedConsumer(ViewModelCallback(this, 3), 26),
                            1,
                        ),
                        IndexedConsumer(ViewModelCallback(this, 4), 27),
                        0,
                    ),
                    2,
                ),
                3,
            ).c(),

