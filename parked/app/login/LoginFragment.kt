// Parked, not compiled: code moved verbatim out of pending/app/login/LoginFragment.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 79-84 ---
            io.reactivex.internal.operators.observable.f_2(
                observedEvents,
                onEvent,
                io.reactivex.internal.functions.b_2.c,
                1
            ).b()

