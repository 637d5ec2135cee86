package token;

import line.auth.InternalAccessToken;

/**
 * Holds the access token of the LINE sign-in for the API client.
 */
public final class AccessTokenStore {

    private InternalAccessToken accessToken;

    public synchronized InternalAccessToken getAccessToken() {
        return accessToken;
    }

    public synchronized void saveAccessToken(InternalAccessToken token) {
        this.accessToken = token;
    }

    public synchronized void clearAccessToken() {
        this.accessToken = null;
    }
}
