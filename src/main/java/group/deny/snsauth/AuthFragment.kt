/*
 * Runs social sign-in inside a fragment with no view and turns each provider's answer into an
 * AuthSucceed, AuthCanceled or AuthFailure posted to the fragment's AuthViewModel. Google goes
 * through GoogleLoginManager, which gets this fragment as its listener; Facebook answers through
 * the callback registered in onCreate. Google and LINE results come back in onActivityResult.
 * createAuthFragment reuses the fragment found under TAG or adds a new one.
 */
package group.deny.snsauth

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi

/**
 * Headless fragment that AuthManager adds to its fragment manager. It starts the providers'
 * screens, receives their activity results and posts every outcome to [viewModel].
 */
class AuthFragment : Fragment(), AuthHost {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the model lives as long as the
     * fragment and not its activity.
     */
    val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this).get(AuthViewModel::class.java)
    }

    /**
     * Null when the fragment has no arguments or no such key.
     */
    val googleClientId = lazy { arguments?.getString(ARG_GOOGLE_CLIENT_ID) }

    val lineChannelId = lazy { arguments?.getString(ARG_LINE_CHANNEL_ID) }

    /**
     * Built on the first Google sign-in; observing this fragment's lifecycle runs its onCreate at
     * once.
     */
    val googleLoginManager = lazy {
        GoogleLoginManager(requireContext(), googleClientId.value).also { manager ->
            manager.authListener = this
            lifecycle.addObserver(manager)
        }
    }

    /**
     * One callback manager for the fragment's whole life: registered in onCreate, unregistered in
     * onDestroy, and fed every activity result whose request code is neither the Google one nor
     * the LINE one.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Success carries the access token under "token"; a cancel and an error both carry
                // ERROR_CODE and differ only in their result type.
                viewModel.addAuthCallback(
                    AuthSucceed(mapOf("token" to result.accessToken.token), AuthType.AUTH_TYPE_FACEBOOK)
                )
            }

            override fun onCancel() {
                viewModel.addAuthCallback(AuthCanceled(ERROR_CODE, AuthType.AUTH_TYPE_FACEBOOK))
            }

            override fun onError(error: FacebookException) {
                viewModel.addAuthCallback(AuthFailure(ERROR_CODE, AuthType.AUTH_TYPE_FACEBOOK))
            }
        })
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so the singleton LoginManager keeps no callback
        // bound to this fragment's callback manager.
        LoginManager.getInstance().unregisterCallback(callbackManager)
        super.onDestroy()
    }

    /**
     * Either argument may be null. An intent starts the sign-in screen under
     * REQUEST_GOOGLE_SIGN_IN, and a result is posted as it is. With both, the screen starts first
     * and the result is posted right after.
     */
    override fun launchAuth(intent: Intent?, result: AuthResult?) {
        if (intent != null) {
            startActivityForResult(intent, REQUEST_GOOGLE_SIGN_IN)
        }
        if (result != null) {
            viewModel.addAuthCallback(result)
        }
    }

    /**
     * No Twitter sign-in client is in the app, so a Twitter request ends as a failure.
     */
    fun authorizeTwitter() {
        viewModel.addAuthCallback(AuthFailure(ERROR_CODE, AuthType.AUTH_TYPE_TWITTER))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_LINE_SIGN_IN -> {
                val result = LineLoginApi.getLoginResultFromIntent(data)
                val token = result.lineCredential?.accessToken?.tokenString
                // A SUCCESS without a token string counts as a failure, as does any code other
                // than SUCCESS or CANCEL.
                viewModel.addAuthCallback(
                    when {
                        result.responseCode == LineApiResponseCode.SUCCESS && token != null ->
                            AuthSucceed(mapOf("token" to token), AuthType.AUTH_TYPE_LINE)
                        result.responseCode == LineApiResponseCode.CANCEL ->
                            AuthCanceled(ERROR_CODE, AuthType.AUTH_TYPE_LINE)
                        else -> AuthFailure(ERROR_CODE, AuthType.AUTH_TYPE_LINE)
                    }
                )
            }

            REQUEST_GOOGLE_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                viewModel.addAuthCallback(
                    try {
                        val idToken = task.getResult(ApiException::class.java)?.idToken
                        if (idToken != null) {
                            AuthSucceed(mapOf("idToken" to idToken), AuthType.AUTH_TYPE_GOOGLE)
                        } else {
                            AuthFailure(ERROR_CODE, AuthType.AUTH_TYPE_GOOGLE)
                        }
                    } catch (e: ApiException) {
                        if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                            AuthCanceled(e.statusCode, AuthType.AUTH_TYPE_GOOGLE)
                        } else {
                            AuthFailure(ERROR_CODE, AuthType.AUTH_TYPE_GOOGLE)
                        }
                    }
                )
            }

            else -> callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val TAG = "AuthFragment"
        const val ARG_GOOGLE_CLIENT_ID = "google_client_id"
        const val ARG_LINE_CHANNEL_ID = "line_channel_id"
        const val REQUEST_GOOGLE_SIGN_IN = 2021
        const val REQUEST_LINE_SIGN_IN = 2022
        /**
         * This is the error code of every failure and of the Facebook and LINE cancels; a Google
         * cancel carries SIGN_IN_CANCELLED instead.
         */
        const val ERROR_CODE = 1001
    }
}

/**
 * The manager's auth fragment: the one already in its fragment manager, or a new one added there
 * at once, so that it is attached when sign-in starts.
 */
fun createAuthFragment(manager: AuthManager): AuthFragment {
    // The fragment is looked up by TAG, so repeated sign-ins share one fragment and its registered
    // Facebook callback.
    val existing = manager.owner.findFragmentByTag(AuthFragment.TAG)
    if (existing is AuthFragment) {
        return existing
    }
    val fragment = AuthFragment()
    // Only the Google client id is passed; the fragment reads it lazily through googleClientId.
    fragment.arguments = bundleOf(AuthFragment.ARG_GOOGLE_CLIENT_ID to manager.clientId)
    // commitNow adds the fragment before this returns, not on a later pass as commit would.
    manager.owner.beginTransaction().add(fragment, AuthFragment.TAG).commitNow()
    return fragment
}
