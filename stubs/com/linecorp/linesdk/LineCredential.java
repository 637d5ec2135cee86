// Stand-in for the LINE SDK's com.linecorp.linesdk.LineCredential (the LINE SDK is not served by
// any registry): the credential of a LINE sign-in.
package com.linecorp.linesdk;

public final class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
