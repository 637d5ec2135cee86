/*
 * Immutable record of an issued access token: the token, its refresh token, its lifetime in
 * milliseconds and the client clock time of issue. equals and hashCode cover all four fields, and
 * toString hides both token strings.
 */
package line.auth;

import textutil.BookStringHelper;

public final class InternalAccessToken {

    public final String accessToken;

    public final long expiresInMillis;

    public final long issuedClientTimeMillis;

    public final String refreshToken;

    public InternalAccessToken(long expiresInMillis, long issuedClientTimeMillis, String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
        this.refreshToken = refreshToken;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both token strings are dereferenced here and in hashCode, so they must be non-null.
        if (obj != null && getClass() == obj.getClass()) {
            InternalAccessToken internalAccessToken = (InternalAccessToken) obj;
            return this.expiresInMillis == internalAccessToken.expiresInMillis
                    && this.issuedClientTimeMillis == internalAccessToken.issuedClientTimeMillis
                    && this.accessToken.equals(internalAccessToken.accessToken)
                    && this.refreshToken.equals(internalAccessToken.refreshToken);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int hashCode = this.accessToken.hashCode() * 31;
        long expires = this.expiresInMillis;
        // Each long is folded as high XOR low half before entering the 31-multiplier chain in the
        // order accessToken, expiry, issue time, refreshToken.
        int i = (hashCode + ((int) (expires ^ (expires >>> 32)))) * 31;
        long issued = this.issuedClientTimeMillis;
        return this.refreshToken.hashCode() + (i + ((int) (issued ^ (issued >>> 32)))) * 31;
    }


    @Override
    public final String toString() {
        // Token values appear only as #####, so the output can be logged without exposing them;
        // only the two times are printed.
        StringBuilder sb = new StringBuilder("InternalAccessToken{accessToken='#####', expiresInMillis=");
        sb.append(this.expiresInMillis);
        sb.append(", issuedClientTimeMillis=");
        return BookStringHelper.appendAndBuild(this.issuedClientTimeMillis, ", refreshToken='#####'}", sb);
    }
}
