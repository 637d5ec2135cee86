/*
 * Drives social sign-in for Google, Facebook, LINE and Twitter through a lazily created auth
 * fragment and passes each outcome to callbacks the caller sets. startAuth starts the chosen
 * provider's flow on that fragment. It then observes the fragment's view model LiveData. Each
 * result posted there becomes a success, error or cancel callback tagged with the provider type,
 * and the LiveData is then reset to null. Early exits post a cancel result before the observer is
 * attached, and it still arrives because LiveData hands its current value to a new observer.
 */
package group.deny.snsauth

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.AccessToken
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.novelyouth.app.R

class AuthManager(
    val owner: FragmentManager,
    builder: Builder
) {

    val clientId = builder.tag

    /** A manager whose auth fragment lives in the activity's fragment manager. */
    constructor(activity: FragmentActivity) : this(
        activity.supportFragmentManager,
        Builder(activity.supportFragmentManager)
    )

    /**
     * Read only when a result is dispatched, so a callback set after startAuth still receives
     * later results. A result that arrives while its callback is null is dropped and cleared.
     */
    @JvmField
    var onSuccessCallback: ((Map<String, String>, AuthType) -> Unit)? = null
    @JvmField
    var onErrorCallback: ((Int, AuthType) -> Unit)? = null
    @JvmField
    var onCancelCallback: ((Int, AuthType) -> Unit)? = null

    /**
     * Created on first use by getAuthFragment or startAuth. createAuthFragment receives this
     * manager.
     */
    private val mAuthFragment by lazy { createAuthFragment(this) }

    fun getAuthFragment() = mAuthFragment

    fun startAuth(authType: AuthType) {
        mAuthFragment.run {
            when (authType) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    // Without a Google client id the flow stops here. A cancel result with
                    // SIGN_IN_CANCELLED is posted, so onCancelCallback fires once the observer
                    // below attaches.
                    if (googleClientId.value.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            "Empty google client Id or No google auth sdk!",
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.addAuthCallback(
                            AuthCanceled(
                                GoogleSignInStatusCodes.SIGN_IN_CANCELLED,
                                AuthType.AUTH_TYPE_GOOGLE
                            )
                        )
                        return@run
                    }

                    val googleApiAvail = GoogleApiAvailability.getInstance()
                    // Minimum Play services version required for sign-in
                    val hasGooglePlayServices = googleApiAvail.isGooglePlayServicesAvailable(
                        requireContext(),
                        230815045
                    ) == ConnectionResult.SUCCESS

                    // The sign-in flow stops here. What follows depends on the dialog listeners,
                    // which get the fragment and index 0 for the positive button or 1 for the
                    // negative one.
                    if (!hasGooglePlayServices) {
                        with(AlertDialog.Builder(requireContext())) {
                            setTitle(getString(R.string.update_dialog_title))
                            setMessage(getString(R.string.update_dialog_message))
                            setPositiveButton(
                                getString(R.string.update_button_positive),
                                DialogClickListener(
                                    this@run,
                                    0
                                )
                            )
                            setNegativeButton(
                                getString(R.string.update_button_negative),
                                DialogClickListener(
                                    this@run,
                                    1
                                )
                            )
                            setOnDismissListener(AuthDismissListener(this@run))
                        }.create().show()
                        return@run
                    }
                    // This line is reached only after the Play services check passed, so it always
                    // passes true and takes the Credential Manager path.
                    googleLoginManager.value.login(hasGooglePlayServices)
                }

                AuthType.AUTH_TYPE_FACEBOOK -> {
                    // Drop an active session so the user logs in afresh
                    val accessToken = AccessToken.getCurrentAccessToken()
                    // A null or expired token is left alone, so logOut runs only for a live
                    // session.
                    if (accessToken != null && !accessToken.isExpired) {
                        LoginManager.getInstance().logOut()
                    }
                    Utility.clearFacebookCookies(requireContext())
                    // The fragment hosts the login, so the Facebook result comes back through it.
                    LoginManager.getInstance().logIn(this, listOf("email", "public_profile"))
                }

                AuthType.AUTH_TYPE_LINE -> {
                    // This mirrors the Google check, but the cancel result carries 1001 as its
                    // code.
                    if (lineChannelId.value.isNullOrEmpty()) {
                        Toast.makeText(requireContext(), "Empty Line Channel Id", Toast.LENGTH_SHORT)
                            .show()
                        viewModel.addAuthCallback(AuthCanceled(1001, AuthType.AUTH_TYPE_LINE))
                        return@run
                    }
                    val lineAuthenticationParams =
                        LineAuthenticationParams.Builder().scopes(
                            listOf(
                                Scope.OPENID_CONNECT,
                                Scope.PROFILE
                            )
                        ).build()
                    // The value is non-null here because the empty check above returned otherwise.
                    val loginIntent = LineLoginApi.getLoginIntent(
                        requireContext(),
                        lineChannelId.value!!,
                        lineAuthenticationParams
                    )
                    // The LINE result returns to the fragment's activity result handling under
                    // request code 2022.
                    startActivityForResult(loginIntent, 2022)
                }

                AuthType.AUTH_TYPE_TWITTER -> {
                    authorizeTwitter()
                }

                else -> {}
            }
        }
        // Dropping earlier observers stops repeated startAuth calls from adding up listeners. The
        // new observer receives a result the LiveData already holds from this run; a handled one is
        // cleared below, so an earlier run's result is not delivered again.
        mAuthFragment.viewModel.callbacks.removeObservers(mAuthFragment)
        // Setting the value to null inside this observer re-dispatches null to it. The null check
        // above makes that second call a no-op.
        mAuthFragment.viewModel.callbacks.observe(mAuthFragment) { authCallback ->
            if (authCallback == null) {
                return@observe
            }
            when (authCallback) {
                is AuthSucceed -> onSuccessCallback?.invoke(
                    authCallback.thirdParams,
                    authCallback.authType
                )

                is AuthFailure -> onErrorCallback?.invoke(
                    authCallback.errorCode,
                    authCallback.authType
                )

                is AuthCanceled -> onCancelCallback?.invoke(
                    authCallback.errorCode,
                    authCallback.authType
                )
            }
            mAuthFragment.viewModel.callbacks.value = null
        }
    }
}
