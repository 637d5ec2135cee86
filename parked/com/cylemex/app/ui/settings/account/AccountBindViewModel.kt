// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/settings/account/AccountBindViewModel.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 100-105 ---
        val disposable = io.reactivex.internal.operators.single.c_2(
            mapped2,
            CallbackWrapper(AccountResultHandler(refresh, this), 26),
            1
        ).b()
        disposables.b(disposable)

