// Parked from com/cylemex/app/ui/settings/account/SnsButtonClickListener.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import io.reactivex.internal.functions.Functions
import result.CollectLoadResult
import result.LoadState
                    val vm = (f as AccountSettingsFragment).viewModel
                    vm.unbindResults.onNext(CollectLoadResult(LoadState.LOADING, null))
                    val remote = (vm.repository.dataStore as UserStore).remote
                    val request = (remote.api as ApiService).unbindSnsAccount(SnsModel(sns))
                    val completable = io.reactivex.internal.operators.completable.c_2(request, 2)
                    val composed = io.reactivex.internal.operators.completable.d(
                        completable,
                        DelegatingHandler(MappingFunction(9), 2),
                        1
                    )
                    val disposable = io.reactivex.internal.operators.completable.f_2(
                        composed,
                        CallbackWrapper(AccountSettingsEventHandler(vm, 1), 27),
                        Functions.c
                    ).b(EmptyPopularDramaCallback(vm, 0)).c()
                    vm.disposables.b(disposable)
