package app.signin

import androidx.credentials.GetCustomCredentialOption as r_2
import app.common.ViewBindings

/**
 * Credential option that requests a Google ID token credential.
 *
 * @property serverClientId server's client ID; must not be empty
 */

class GoogleIdOption(
    val serverClientId: String,
) : r_2(
    "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
    ViewBindings.buildRequestBundle(serverClientId),
    ViewBindings.buildRequestBundle(serverClientId),
    true,
    true,
    setOf(),
    2000,
) {

    /**
     * Rejects an empty serverClientId at construction, after the superclass has already built both
     * request bundles from it.
     */
    init {
        if (serverClientId.isEmpty()) {
            throw IllegalArgumentException(
                "serverClientId should not be empty",
            )
        }
    }
}
