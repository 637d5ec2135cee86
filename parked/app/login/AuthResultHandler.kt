// Parked from app/login/AuthResultHandler.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.rx.SingleTransformers
import app.state.LoadResult
import app.state.LoadStatus
import com.cylemex.app.ui.settings.account.AccountFunctionAdapter
import com.elritix.data.DataFunctionAdapter
import com.elritix.data.DataLambdaAdapter
import com.elritix.data.MappingFunction
import kotlin.jvm.functions.Function2
                        disposables.e()
                        viewModel.loginResult.onNext(LoadResult(LoadStatus.LOADING, null))
                        val remote = repository.store.remote
                        val request = (remote.api as ApiService).snsLogin(params)
                        val saved = io.reactivex.internal.operators.single.d(
                            request,
                            AccountFunctionAdapter(AuthActionFunction(repository, 0, 1), 21),
                            0
                        val stored = io.reactivex.internal.operators.single.c_2(
                            saved,
                            AccountFunctionAdapter(MappingFunction(repository, 0), 22),
                            1
                        val transformers = SingleTransformers.lazyInstance
                        val checked = io.reactivex.internal.operators.single.d(
                            stored,
                            LoginFunctionAdapter(DataFunctions(10), 4),
                            1
                        val mapped = io.reactivex.internal.operators.single.d(
                            checked,
                            AccountFunctionAdapter(AppFunctions(18), 23),
                            2
                        )
                        val converted = io.reactivex.internal.operators.single.d(
                            mapped,
                            LoginFunctionAdapter(DataFunctions(8), 0),
                            2
                        )
                        val recovered = io.reactivex.internal.operators.single.d(
                            converted,
                            com.google.firebase.concurrent.j_2(28),
                            3
                        )
                        disposables.b(
                            io.reactivex.internal.operators.single.c_2(
                                recovered,
                                LoginFunctionAdapter(LoginResultCallback(viewModel, 4), 1),
                                1
                            ).b()
                        )
                        val remote = repository.store.remote
                        )
                        val request = (remote.api as ApiService).snsLogin(params)
                        val saved = io.reactivex.internal.operators.single.d(
                            request,
                            DataFunctionAdapter(9, AuthActionFunction(repository, 0, 5)),
                            0
                        )
                        val stored = io.reactivex.internal.operators.single.c_2(
                            saved,
                            DataFunctionAdapter(10, MappingFunction(repository, 5)),
                            1
                        )
                        val transformers = SingleTransformers.lazyInstance
                        val checked = io.reactivex.internal.operators.single.d(
                            stored,
                            LoginFunctionAdapter(DataFunctions(10), 4),
                            1
                        )
                        val mapped = io.reactivex.internal.operators.single.d(
                            checked,
                            AccountFunctionAdapter(AppFunctions(17), 20),
                            2
                        )
                        val converted = io.reactivex.internal.operators.single.d(
                            mapped,
                            DataLambdaAdapter(DataFunctions(6), 27),
                            2
                        )
                        val recovered = io.reactivex.internal.operators.single.d(
                            converted,
                            com.google.firebase.concurrent.j_2(27),
                            3
                        )
                        val disposable = io.reactivex.internal.operators.single.c_2(
                            recovered,
                            DataLambdaAdapter(LoginResultCallback(viewModel, 3), 29),
                            1
                        ).b()
                        viewModel.disposables.b(disposable)
                        val remote = repository.store.remote
                        )
                        val request = (remote.api as ApiService).snsLogin(params)
                        val saved = io.reactivex.internal.operators.single.d(
                            request,
                            AccountFunctionAdapter(AuthActionFunction(repository, 0, 2), 26),
                            0
                        )
                        val stored = io.reactivex.internal.operators.single.c_2(
                            saved,
                            AccountFunctionAdapter(MappingFunction(repository, 1), 27),
                            1
                        )
                        val transformers = SingleTransformers.lazyInstance
                        val checked = io.reactivex.internal.operators.single.d(
                            stored,
                            LoginFunctionAdapter(DataFunctions(10), 4),
                            1
                        )
                        val mapped = io.reactivex.internal.operators.single.d(
                            checked,
                            AccountFunctionAdapter(AppFunctions(20), 28),
                            2
                        )
                        val converted = io.reactivex.internal.operators.single.d(
                            mapped,
                            DataLambdaAdapter(DataFunctions(7), 24),
                            2
                        )
                        val recovered = io.reactivex.internal.operators.single.d(
                            converted,
                            com.google.firebase.concurrent.j_2(26),
                            3
                        )
                        val disposable = io.reactivex.internal.operators.single.c_2(
                            recovered,
                            DataLambdaAdapter(LoginResultCallback(viewModel, 0), 25),
                            1
                        ).b()
                        viewModel.disposables.b(disposable)
