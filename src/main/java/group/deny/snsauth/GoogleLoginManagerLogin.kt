/*
 * Requests a Google credential through CredentialManager using the prepared credentialRequest and
 * passes the response to handleCredential. On GetCredentialException it reports Failure 1001
 * through the listener's launchAuth.
 */
package group.deny.snsauth

import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialException

internal suspend fun GoogleLoginManager.loginWithGoogle() {
    val credentialManager = CredentialManager.create(context)
    try {
        val result = credentialManager.getCredential(
            context = context,
            request = credentialRequest!!
        )
        GoogleLoginManager.handleCredential(this, result)
    } catch (e : GetCredentialException) {
        e.printStackTrace()
        authListener?.also { authFragment ->
            val authFailure = Failure(1001, AuthType.AUTH_TYPE_GOOGLE)
            authFragment.launchAuth(null, authFailure)
        }
    }
}
