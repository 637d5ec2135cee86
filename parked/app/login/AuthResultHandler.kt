// Parked, not compiled: code moved verbatim out of pending/app/login/AuthResultHandler.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 5-7 ---
import app.rx.SingleTransformers
import app.state.LoadResult
import app.state.LoadStatus

// --- first-commit lines 90-120 ---
                        val saved = io.reactivex.internal.operators.single.d(
                            request,
                            AccountFunctionAdapter(AuthActionFunction(repository, 0, 1), 21),
                            0
                        )
                        /**
                         * Each stage takes the previous stage's value as its first argument, so
                         * the order of these lines fixes how the stages are layered: saved wraps
                         * request, stored wraps saved, and so on down to recovered.
                         */
                        val stored = io.reactivex.internal.operators.single.c_2(
                            saved,
                            AccountFunctionAdapter(MappingFunction(repository, 0), 22),
                            1
                        )
                        val transformers = SingleTransformers.lazyInstance
                        /**
                         * The checked stage is the same in all three login blocks,
                         * DataFunctions(10) in LoginFunctionAdapter with 4. Only the repository
                         * indices and the numbers given to AppFunctions, the conversion step and
                         * j_2 differ between the blocks.
                         */
                        val checked = io.reactivex.internal.operators.single.d(
                            stored,
                            LoginFunctionAdapter(DataFunctions(10), 4),
                            1
                        )
                        /**
                         * In this block AppFunctions gets 18 and its adapter 23. The two snsLogin
                         * blocks below use 17 with 20 and 20 with 28.
                         */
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

// --- first-commit lines 141-178 ---
                        val request = (remote.api as ApiService).snsLogin(params)
                        /**
                         * This block layers the stages in the same order as the first one,
                         * starting from the snsLogin request. Here DataFunctionAdapter wraps the
                         * repository functions, with its number 9 or 10 placed before the
                         * function, and AuthActionFunction gets index 5.
                         */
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
                        /**
                         * The conversion here uses DataLambdaAdapter with DataFunctions(6), where
                         * the first block used LoginFunctionAdapter with DataFunctions(8).
                         */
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
                        /**
                         * The snsLogin blocks end with a LoginResultCallback stage, which is the
                         * only stage that receives viewModel. In this block it gets 3, and the
                         * block below passes 0.
                         */
                        val disposable = io.reactivex.internal.operators.single.c_2(
                            recovered,
                            DataLambdaAdapter(LoginResultCallback(viewModel, 3), 29),
                            1
                        ).b()
                        /**
                         * The disposable goes to the same viewModel.disposables that the next
                         * block also hands its disposable to.
                         */
                        viewModel.disposables.b(disposable)

// --- first-commit lines 190-227 ---
                        val request = (remote.api as ApiService).snsLogin(params)
                        /**
                         * The stages are laid out as in the block above, but the repository
                         * functions go back to AccountFunctionAdapter, with AuthActionFunction
                         * index 2 and MappingFunction index 1.
                         */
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
                        /**
                         * Here DataFunctions(7) with 24 does the conversion, where the block above
                         * used DataFunctions(6) with 27.
                         */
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
                        /**
                         * LoginResultCallback gets viewModel with 0 in this block, while the block
                         * above passes 3. The adapter numbers also differ, 25 here against 29.
                         */
                        val disposable = io.reactivex.internal.operators.single.c_2(
                            recovered,
                            DataLambdaAdapter(LoginResultCallback(viewModel, 0), 25),
                            1
                        ).b()
                        viewModel.disposables.b(disposable)

