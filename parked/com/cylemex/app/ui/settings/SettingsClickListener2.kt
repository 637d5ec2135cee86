// Parked from com/cylemex/app/ui/settings/SettingsClickListener2.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
                val repository = viewModel.repository
                val logoutCompletable = io.reactivex.internal.operators.completable.c_2(
                    SubmitTask(repository, 4),
                    1
                ).f(rg.e.c)
                val observedCompletable = io.reactivex.internal.operators.completable.d(
                    logoutCompletable,
                    lg.c_2.a(),
                    0
                val onError = CallbackWrapper(SettingsViewModelCallback(viewModel, 2), 18)
                observedCompletable.d(observer)
                viewModel.disposables.b(observer)
