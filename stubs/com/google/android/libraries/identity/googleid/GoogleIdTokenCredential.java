// Stand-in for googleid's com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
// (googleid is not served by any registry): the Google ID token credential that Credential
// Manager returns, read from the credential's data bundle.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CustomCredential;

/**
 * Keeps only the id, empty if absent, and the ID token, unlike the library class, which also
 * exposes display name, picture and phone number.
 */
public final class GoogleIdTokenCredential extends CustomCredential {

    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    static final String BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID";
    static final String BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    private final String id;

    private final String idToken;

    private GoogleIdTokenCredential(String id, String idToken, Bundle data) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data);
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        String idToken = data.getString(BUNDLE_KEY_ID_TOKEN);
        if (idToken == null || idToken.isEmpty()) {
            throw new GoogleIdTokenParsingException(new IllegalArgumentException("no id token in the credential data"));
        }
        return new GoogleIdTokenCredential(data.getString(BUNDLE_KEY_ID, ""), idToken, data);
    }
}
