// Stand-in for googleid's GoogleIdTokenParsingException (googleid is not served by any
// registry): thrown when a credential's data holds no Google ID token.
package com.google.android.libraries.identity.googleid;

public final class GoogleIdTokenParsingException extends RuntimeException {

    public GoogleIdTokenParsingException(Throwable cause) {
        super(cause);
    }
}
