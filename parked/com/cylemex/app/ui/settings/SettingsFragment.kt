// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/settings/SettingsFragment.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 111-129 ---
            val diskCacheSize = io.reactivex.internal.operators.observable.j_2(
                androidx.work.impl.utils.h_2(
                    diskCacheDir,
                    4
                )
            )
            val mappedSize = c0_2(
                diskCacheSize,
                CallbackWrapper(ValueMapper(10), 14),
                2
            )
            val disk = io.reactivex.internal.operators.observable.f_2(
                mappedSize,
                CallbackWrapper(SettingsViewModelCallback(viewModel, 0), 15),
                observer,
                1
            )
                .b()
            viewModel.disposables.b(disk)

// --- first-commit lines 182-194 ---
        val resultDisposable = io.reactivex.internal.operators.observable.f_2(
            com.mbridge.msdk.advanced.manager.e.g(
                resultSubject,
                resultSubject,
                "hide(...)"
            ).a(lg.c_2.a()),
            CallbackWrapper(
                SettingsFragmentCallback(this, 0),
                21
            ),
            observer,
            1
        ).b()

// --- first-commit lines 196-208 ---
        val errorDisposable = io.reactivex.internal.operators.observable.f_2(
            com.mbridge.msdk.advanced.manager.e.g(
                errorSubject,
                errorSubject,
                "hide(...)"
            ).a(lg.c_2.a()),
            CallbackWrapper(
                SettingsFragmentCallback(this, 3),
                22
            ),
            observer,
            1
        ).b()

// --- first-commit lines 213-221 ---
        val stateDisposable = com.mbridge.msdk.advanced.manager.e.g(
            stateSubject,
            stateSubject,
            "hide(...)"
        ).a(lg.c_2.a())
            .c(
                CallbackWrapper(this, 23),
                io.reactivex.internal.functions.b_2.e,
                action

