/*
 * Reacts to the outcome of a social sign-in on LoginFragment, and the constructor's type picks the
 * reaction. Types 0 and 1 read the pair as a failure code and an AuthType. Both dismiss the
 * loading dialog and log a failed login, and type 1 also shows a toast. Any other type reads the
 * pair as the provider's result map and an AuthType. For Google, Facebook or Line it posts the
 * token to the server and chains RxJava steps, and the final CollectLoadResult is pushed into the
 * view model's loginResult, with the subscription kept in the view model's disposables.
 */
package app.login

import me.ApiService
import app.common.ApiErrorParser
import app.common.ShareHelper
import com.novelyouth.app.R
import com.cylemex.app.AppFunctions
import com.elritix.data.AuthActionFunction
import com.elritix.data.AuthModelPublisher
import com.elritix.data.DataFunctions
import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource
import state.CollectLoadResult
import state.ErrorDetail
import state.Loading
import group.deny.app.analytics.Analytics
import group.deny.snsauth.AuthType

/**
 * Callers must pass arguments that match the chosen type, because the casts in invoke throw
 * ClassCastException when, for example, a type-0 handler receives a map instead of an Int.
 */
class AuthResultHandler(@JvmField val fragment: LoginFragment, @JvmField val type: Int) :
    Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                val code = p1 as Int
                val authType = p2 as AuthType
                fragment.mLoadingDialog.dismiss()
                // The reason string joins a prefix and the code, so code 7 is logged as "t~7", and
                // the final false records the attempt as unsuccessful.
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
                // Unlike type 0, this branch tells the user about the failure before logging it.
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
                // Only the "idToken" and "token" keys are read, and a missing key falls back to a
                // default instead of failing.
                val result = p1 as Map<String, String>
                val authType = p2 as AuthType
                when (authType) {
                    AuthType.AUTH_TYPE_GOOGLE -> {
                        val idToken = result["idToken"] ?: ""
                        val viewModel = fragment.loginViewModel.value
                        // With {"idToken": "abc"} the token is "abc" and is sent as an ID token.
                        // With only {"token": "xyz"}, idToken is empty, so "xyz" is sent as a
                        // code. With neither key, an empty string is sent as a code.
                        val token = result["token"] ?: idToken
                        val useIdToken = idToken.isNotEmpty()
                        val disposables = viewModel.disposables
                        // Only the Google branch drops earlier subscriptions and emits Loading
                        // before the request starts, so a login still pending from a previous tap
                        // is cancelled first.
                        disposables.clear()
                        viewModel.loginResult.onNext(CollectLoadResult<Any?>(Loading, null))
                        val repository = viewModel.repository.value
                        val remote = repository.coreStore.userApi
                        // The token goes under "id_token" when Google returned an ID token, else under "code"
                        val params = linkedMapOf(
                            "sns_platform" to "google",
                            (if (useIdToken) "id_token" else "code") to token
                        )
                        val request = (remote.api as ApiService).loginFirebaseByTwitter(params)
                        // The response moves on only after the single returned by this step
                        // succeeds. Its error, if any, goes to the onErrorResumeNext below.
                        val saved = request.flatMap { AuthActionFunction(repository, 0, 1).invoke(it) as SingleSource<AuthModel> }
                        val stored = saved.doOnSuccess { AuthModelPublisher(repository, 0).invoke(it) }
                        // Because it sits before both map steps, this catches errors from the
                        // request, the flatMap and the doOnSuccess, and the substitute single then
                        // continues down the same chain.
                        val checked = stored.onErrorResumeNext { e: Throwable -> DataFunctions(10).invoke(e) as SingleSource<AuthModel> }
                        val mapped = checked.map { AppFunctions(18).invoke(it) }
                        val converted = mapped.map { DataFunctions(8).invoke(it) }
                        // Any error still left becomes an ErrorDetail result carrying the parsed
                        // code and description, so the chain ends in a value and subscribe() is
                        // called without an error callback.
                        val recovered = converted.onErrorReturn { e -> CollectLoadResult<Any?>(ErrorDetail(ApiErrorParser.parse(e).code, ApiErrorParser.parse(e).desc), null) }
                        // Results reach the UI only through loginResult, and invoke itself returns
                        // nothing.
                        disposables.add(
                            recovered.doOnSuccess { viewModel.loginResult.onNext(it as CollectLoadResult<Any?>) }.subscribe()
                        )
                    }
                    // Builds the same chain as Google but sends the token as "access_token" and
                    // passes different numeric arguments to the helper steps. It neither clears
                    // old subscriptions nor emits Loading first.
                    AuthType.AUTH_TYPE_FACEBOOK -> {
                        val viewModel = fragment.loginViewModel.value
                        val token = result["token"] ?: ""
                        val repository = viewModel.repository.value
                        val remote = repository.coreStore.userApi
                        val params = linkedMapOf(
                            "sns_platform" to "facebook",
                            "access_token" to token
                        )
                        val request = (remote.api as ApiService).loginFirebaseByTwitter(params)
                        val saved = request.flatMap { AuthActionFunction(repository, 0, 5).invoke(it) as SingleSource<AuthModel> }
                        val stored = saved.doOnSuccess { AuthModelPublisher(repository, 5).invoke(it) }
                        val checked = stored.onErrorResumeNext { e: Throwable -> DataFunctions(10).invoke(e) as SingleSource<AuthModel> }
                        val mapped = checked.map { AppFunctions(17).invoke(it) }
                        val converted = mapped.map { DataFunctions(6).invoke(it) }
                        val recovered = converted.onErrorReturn { e -> CollectLoadResult<Any?>(ErrorDetail(ApiErrorParser.parse(e).code, ApiErrorParser.parse(e).desc), null) }
                        val disposable = recovered.doOnSuccess { viewModel.loginResult.onNext(it as CollectLoadResult<Any?>) }.subscribe()
                        viewModel.disposables.add(disposable)
                    }
                    AuthType.AUTH_TYPE_LINE -> {
                        val viewModel = fragment.loginViewModel.value
                        val token = result["token"] ?: ""
                        val repository = viewModel.repository.value
                        val remote = repository.coreStore.userApi
                        val params = linkedMapOf(
                            "sns_platform" to "line",
                            "access_token" to token,
                            "auto_register" to 1.toString()
                        )
                        val request = (remote.api as ApiService).loginFirebaseByTwitter(params)
                        val saved = request.flatMap { AuthActionFunction(repository, 0, 2).invoke(it) as SingleSource<AuthModel> }
                        val stored = saved.doOnSuccess { AuthModelPublisher(repository, 1).invoke(it) }
                        val checked = stored.onErrorResumeNext { e: Throwable -> DataFunctions(10).invoke(e) as SingleSource<AuthModel> }
                        val mapped = checked.map { AppFunctions(20).invoke(it) }
                        val converted = mapped.map { DataFunctions(7).invoke(it) }
                        val recovered = converted.onErrorReturn { e -> CollectLoadResult<Any?>(ErrorDetail(ApiErrorParser.parse(e).code, ApiErrorParser.parse(e).desc), null) }
                        val disposable = recovered.doOnSuccess { viewModel.loginResult.onNext(it as CollectLoadResult<Any?>) }.subscribe()
                        viewModel.disposables.add(disposable)
                    }
                    else -> {}
                }
            }
        }
    }
}
