// Parked from com/cylemex/app/ui/settings/SettingsFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.cylemex.app.ValueMapper
import io.reactivex.internal.operators.observable.c0_2
import u.y_2
        return com.mbridge.msdk.advanced.manager.e.m("\$title", "settings")
        lifecycle.b(this.updateSnackbarDelegate.value as UpdateSnackbar)
        val areNotificationsEnabled = y_2(requireContext()).b.areNotificationsEnabled()
        val observer = io.reactivex.internal.functions.b_2.c
        val action = io.reactivex.internal.functions.b_2.d
            val diskCacheSize = io.reactivex.internal.operators.observable.j_2(
                androidx.work.impl.utils.h_2(
                    diskCacheDir,
                    4
            val mappedSize = c0_2(
                diskCacheSize,
                CallbackWrapper(ValueMapper(10), 14),
                2
            val disk = io.reactivex.internal.operators.observable.f_2(
                mappedSize,
                CallbackWrapper(SettingsViewModelCallback(viewModel, 0), 15),
                observer,
                1
                .b()
            viewModel.disposables.b(disk)
        io.reactivex.internal.operators.observable.f_2(
            com.facebook.appevents.k_2.e(binding8.settingsCheckUpdate).f(400L, TimeUnit.MILLISECONDS),
            CallbackWrapper(SettingsFragmentCallback(this, 1), 19),
            observer,
            1
        ).b()
        io.reactivex.internal.operators.observable.f_2(
            com.facebook.appevents.k_2.e(
                binding9.settingsClearCache
            ).f(
            ),
            CallbackWrapper(SettingsFragmentCallback(this, 2), 20),
            observer,
            1
        ).b()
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
        fragmentDisposables.d(*arrayOf(resultDisposable, errorDisposable))
        val stateDisposable = com.mbridge.msdk.advanced.manager.e.g(
            stateSubject,
            stateSubject,
            "hide(...)"
        ).a(lg.c_2.a())
            .c(
                CallbackWrapper(this, 23),
                io.reactivex.internal.functions.b_2.e,
                action
            )
        fragmentDisposables.b(stateDisposable)
        this.lifecycle.a(settingsDelegate)
            )
        )
