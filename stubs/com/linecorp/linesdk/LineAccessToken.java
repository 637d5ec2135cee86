// Stand-in for the LINE SDK's com.linecorp.linesdk.LineAccessToken (the LINE SDK is not served by
// any registry): the access token that a LINE sign-in hands back.
package com.linecorp.linesdk;

public final class LineAccessToken {

    private final String tokenString;

    private final long expiresInMillis;

    private final long issuedClientTimeMillis;

    public LineAccessToken(String tokenString, long expiresInMillis, long issuedClientTimeMillis) {
        this.tokenString = tokenString;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
    }

    public String getTokenString() {
        return tokenString;
    }

    public long getExpiresInMillis() {
        return expiresInMillis;
    }

    public long getIssuedClientTimeMillis() {
        return issuedClientTimeMillis;
    }
}
