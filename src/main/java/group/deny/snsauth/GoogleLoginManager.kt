/*
 * Signs in with Google by one of two routes and reports every outcome to an AuthHost through
 * launchAuth. Each report carries either a sign-in intent for the host to start or a finished
 * AuthSucceed/AuthFailure result. As a lifecycle observer, onCreate builds the GoogleSignInClient,
 * captures the owner's coroutine scope and prepares the credential request, so login does nothing
 * until onCreate has run. The Credential Manager route and the silent sign-in route both hand back
 * an ID token in a map under "idToken". onDestroy drops the listener, after which outcomes go
 * nowhere.
 */
package group.deny.snsauth

import android.content.Context
import androidx.credentials.CredentialManager
import app.signin.GoogleIdOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.launch

class GoogleLoginManager(
    val context: Context,
    private val serverClientId: String?,
) : DefaultLifecycleObserver {
    var authListener: AuthHost? = null
    var googleSignInClient: GoogleSignInClient? = null
    var credentialRequest: GetCredentialRequest? = null
    var lifecycleScope: LifecycleCoroutineScope? = null
    companion object {
        /**
         * Only a custom credential of the Google ID token type yields a token. A parse failure or
         * any other credential type reports AuthFailure 1001 and returns early, so success is
         * never reported as well.
         */
        fun handleCredential(manager: GoogleLoginManager, response: GetCredentialResponse) {
            val credential = response.credential
            val thirdParams = if (
                (
                        credential is CustomCredential
                                && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
                        )
            ) {
                try {
                    GoogleIdTokenCredential.createFrom(credential.data)
                        .idToken.let { idToken -> mapOf("idToken" to idToken) }
                } catch (e: GoogleIdTokenParsingException) {
                    manager.authListener?.launchAuth(
                        intent = null,
                        result = AuthFailure(
                            1001,
                            AuthType.AUTH_TYPE_GOOGLE
                        )
                    )
                    return
                }
            } else {
                // Catch any unrecognized custom credential type here.
                manager.authListener?.launchAuth(
                    intent = null,
                    result = AuthFailure(
                        1001,
                        AuthType.AUTH_TYPE_GOOGLE
                    )
                )
                return
            }
            manager.authListener?.launchAuth(
                intent = null,
                result = AuthSucceed(thirdParams, AuthType.AUTH_TYPE_GOOGLE)
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .also { gso ->
                gso.requestEmail()
                gso.requestIdToken(serverClientId ?: "")
            }
            .build()
        googleSignInClient = GoogleSignIn.getClient(this.context, gso)
        // The scope ends with the owner, so a pending getCredential call is cancelled on destroy.
        lifecycleScope = owner.lifecycleScope
        credentialRequest =
            GetCredentialRequest(listOf(
                GoogleIdOption(serverClientId ?: "")
            ))
    }

    // true: Credential Manager flow, false: GoogleSignInClient flow
    fun login(useCredentialManager: Boolean) {
        // Before onCreate the client is null, and login returns without reporting anything.
        if (googleSignInClient == null) {
            return
        }
        if (useCredentialManager) {
            lifecycleScope?.launch {
                try {
                    // This suspends inside the lifecycle scope. credentialRequest is set in the
                    // same onCreate as googleSignInClient, so it is non-null once the check above
                    // has passed.
                    val result = CredentialManager.create(context)
                        .getCredential(context, credentialRequest!!)
                    handleCredential(this@GoogleLoginManager, result)
                } catch (e: GetCredentialException) {
                    authListener?.launchAuth(
                        intent = null,
                        result = AuthFailure(
                            1001,
                            AuthType.AUTH_TYPE_GOOGLE
                        )
                    )
                }
            }
        } else {
            // If an account signed in earlier, a silent sign-in is tried. Otherwise the host must
            // show the interactive sign-in.
            val opanr = GoogleSignIn.getLastSignedInAccount(context)
            if (opanr != null) {
                googleSignInClient!!.silentSignIn()
                    .addOnCompleteListener { task ->
                        val idToken = if (task.isSuccessful) task.result?.idToken else null
                        if (idToken != null) {
                            authListener?.launchAuth(
                                intent = null,
                                result = AuthSucceed(
                                    mapOf("idToken" to idToken),
                                    AuthType.AUTH_TYPE_GOOGLE
                                )
                            )
                        } else {
                            authListener?.launchAuth(
                                intent = null,
                                result = AuthFailure(
                                    1001,
                                    AuthType.AUTH_TYPE_GOOGLE
                                )
                            )
                        }
                    }
            } else {
                // The host receives the sign-in intent with a null result and is expected to
                // launch it.
                authListener?.launchAuth(
                    intent = googleSignInClient!!.signInIntent,
                    result = null
                )
            }


        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Every report uses authListener?., so results that arrive after destroy are silently
        // discarded.
        authListener = null
    }
}
