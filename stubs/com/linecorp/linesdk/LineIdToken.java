// Stand-in for the LINE SDK's com.linecorp.linesdk.LineIdToken (the LINE SDK is not served by
// any registry): the OpenID token of a LINE sign-in, kept as its raw string.
package com.linecorp.linesdk;

public final class LineIdToken {

    private final String rawString;

    public LineIdToken(String rawString) {
        this.rawString = rawString;
    }

    public String getRawString() {
        return rawString;
    }
}
