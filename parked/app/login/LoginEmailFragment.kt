// Parked, not compiled: code moved verbatim out of pending/app/login/LoginEmailFragment.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 27-29 ---
import com.elritix.data.ConsumerAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.MultiCallbackAdapter

// --- first-commit lines 148-174 ---
                    val authSingle = (repository.dataSource.remote.api as ApiService).loginWithEmail(request)
                    val saved = io.reactivex.internal.operators.single.c_2(
                        authSingle,
                        MappingFunction(6, AuthModelPublisher(repository, 4)),
                        1
                    )
                    val resolved = io.reactivex.internal.operators.single.d(
                        saved,
                        LoginOperatorAdapter(MultiCallbackAdapter(10), 4),
                        1
                    )
                    val mapped = io.reactivex.internal.operators.single.d(
                        resolved,
                        MappingFunction(7, MultiMapper(24)),
                        2
                    )
                    val withSuccess = io.reactivex.internal.operators.single.c_2(
                        mapped,
                        ConsumerAdapter(LoginViewModelCallback(model, 1), 26),
                        1
                    )
                    val withError = io.reactivex.internal.operators.single.c_2(
                        withSuccess,
                        ConsumerAdapter(LoginViewModelCallback(model, 2), 28),
                        0
                    )
                    val completable = io.reactivex.internal.operators.completable.c_2(withError, 2)

