package app.login

import me.ApiService
import app.common.ShareHelper
import app.rx.SingleTransformers
import app.state.LoadResult
import app.state.LoadStatus
import com.novelyouth.app.R
import com.cylemex.app.AppFunctions
import com.cylemex.app.ui.settings.account.AccountFunctionAdapter
import com.elritix.data.AuthActionFunction
import com.elritix.data.DataFunctionAdapter
import com.elritix.data.DataFunctions
import com.elritix.data.DataLambdaAdapter
import com.elritix.data.MappingFunction
import group.deny.app.analytics.Analytics
import group.deny.snsauth.AuthType
import kotlin.jvm.functions.Function2

/**
 * One callback class for auth results. Types 0 and 1 take (Int code, AuthType): both dismiss the
 * dialog and log the login as false, and type 1 also shows the sign-in-failed toast. Any other
 * type takes (Map<String, String>, AuthType) and starts the server login.
 */
class AuthResultHandler(@JvmField val fragment: LoginFragment, @JvmField val type: Int) :
    Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                // These casts throw ClassCastException if the caller passes arguments in a
                // different shape.
                val code = p1 as Int
                val authType = p2 as AuthType
                fragment.mLoadingDialog.dismiss()
                Analytics.trackLogin(
                    LoginFragment.authTypeName(authType),
                    fragment.lazyAuthState.value,
                    "t~$code",
                    false
                )
            }

            1 -> {
                val code = p1 as Int
                val authType = p2 as AuthType
                fragment.mLoadingDialog.dismiss()
                ShareHelper.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.sign_in_failed)
                )
                Analytics.trackLogin(
                    LoginFragment.authTypeName(authType),
                    fragment.lazyAuthState.value,
                    "t~$code",
                    false
                )
            }

            else -> {
                // This cast is unchecked. A map value that is not a String fails only when it is
                // read.
                val result = p1 as Map<String, String>
                val authType = p2 as AuthType
                when (authType) {
                    AuthType.AUTH_TYPE_GOOGLE -> {
                        val idToken = result["idToken"] ?: ""
                        val viewModel = fragment.loginViewModel.value
                        // token prefers result["token"] and falls back to idToken. If both are
                        // present, result["token"] is sent under "id_token". If neither is
                        // present, an empty string is sent under "code".
                        val token = result["token"] ?: idToken
                        val useIdToken = idToken.isNotEmpty()
                        val disposables = viewModel.disposables
                        // Only the Google branch calls this and emits LOADING. The Facebook and
                        // LINE branches skip both steps.
                        disposables.e()
                        viewModel.loginResult.onNext(LoadResult(LoadStatus.LOADING, null))
                        val repository = viewModel.repository.value
                        val remote = repository.store.remote
                        // The token goes under "id_token" when Google returned an ID token, else under "code"
                        val params = linkedMapOf(
                            "sns_platform" to "google",
                            (if (useIdToken) "id_token" else "code") to token
                        )
                        // Throws ClassCastException if remote.api is not an ApiService.
                        val request = (remote.api as ApiService).snsLogin(params)
                        // Each stage wraps the one before it, so the order of these calls is the
                        // order of the chain. The Facebook and LINE branches repeat the same shape
                        // with different adapters.
                        val saved = io.reactivex.internal.operators.single.d(
                            request,
                            AccountFunctionAdapter(AuthActionFunction(repository, 0, 1), 21),
                            0
                        )
                        val stored = io.reactivex.internal.operators.single.c_2(
                            saved,
                            AccountFunctionAdapter(MappingFunction(repository, 0), 22),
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
                        // The subscription is added to the view model's disposables, which keeps
                        // it held there.
                        disposables.b(
                            io.reactivex.internal.operators.single.c_2(
                                recovered,
                                LoginFunctionAdapter(LoginResultCallback(viewModel, 4), 1),
                                1
                            ).b()
                        )
                    }
                    AuthType.AUTH_TYPE_FACEBOOK -> {
                        val viewModel = fragment.loginViewModel.value
                        // A missing token is still sent, as an empty access_token.
                        val token = result["token"] ?: ""
                        val repository = viewModel.repository.value
                        val remote = repository.store.remote
                        val params = linkedMapOf(
                            "sns_platform" to "facebook",
                            "access_token" to token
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
                    }
                    AuthType.AUTH_TYPE_LINE -> {
                        val viewModel = fragment.loginViewModel.value
                        val token = result["token"] ?: ""
                        val repository = viewModel.repository.value
                        val remote = repository.store.remote
                        val params = linkedMapOf(
                            "sns_platform" to "line",
                            "access_token" to token,
                            "auto_register" to 1.toString()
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
                    }
                    else -> {}
                }
            }
        }
    }
}
