/*
 * Result of a token refresh: the new access and refresh tokens, a lifetime in milliseconds and the
 * scopes, compared by value on all four.
 */
package line.auth;

import java.util.List;

public final class RefreshTokenResult {

    public final String accessToken;

    public final long expiresInMillis;

    public final String refreshToken;

    public final List scopes;


    public RefreshTokenResult(String accessToken, long expiresInMillis, String refreshToken, List scopes) {
        this.accessToken = accessToken;
        this.expiresInMillis = expiresInMillis;
        this.refreshToken = refreshToken;
        this.scopes = scopes;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Checks against the class literal, so only exact RefreshTokenResult instances match. Both
        // tokens and scopes must be non-null.
        if (obj != null && RefreshTokenResult.class == obj.getClass()) {
            RefreshTokenResult refreshTokenResult = (RefreshTokenResult) obj;
            return this.expiresInMillis == refreshTokenResult.expiresInMillis
                    && this.accessToken.equals(refreshTokenResult.accessToken)
                    && this.refreshToken.equals(refreshTokenResult.refreshToken)
                    && this.scopes.equals(refreshTokenResult.scopes);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int hashCode = this.accessToken.hashCode() * 31;
        long expires = this.expiresInMillis;
        // The chain runs accessToken, folded expiry, refreshToken, scopes, multiplying by 31 at
        // each step.
        return this.scopes.hashCode()
                + ((hashCode + ((int) (expires ^ (expires >>> 32)))) * 31 + this.refreshToken.hashCode()) * 31;
    }


    @Override
    public final String toString() {
        // Both tokens are masked with #####.
        return "RefreshTokenResult{accessToken='#####', expiresInMillis="
                + this.expiresInMillis
                + ", refreshToken='#####', scopes="
                + this.scopes
                + '}';
    }
}
