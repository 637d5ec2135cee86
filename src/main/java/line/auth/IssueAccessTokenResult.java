/*
 * Bundles what a token issue returns: the access token, the granted scopes and an optional
 * LineIdToken. equals and hashCode accept a null idToken, while accessToken and scopes must be
 * present.
 */
package line.auth;

import com.linecorp.linesdk.LineIdToken;

import java.util.Collections;
import java.util.List;

public final class IssueAccessTokenResult {

    public final InternalAccessToken accessToken;

    public final LineIdToken idToken;

    public final List scopes;

    public IssueAccessTokenResult(InternalAccessToken internalAccessToken, List scopes, LineIdToken lineIdToken) {
        this.accessToken = internalAccessToken;
        // Read-only view over the caller's list.
        this.scopes = Collections.unmodifiableList(scopes);
        this.idToken = lineIdToken;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            IssueAccessTokenResult issueAccessTokenResult = (IssueAccessTokenResult) obj;
            if (!this.accessToken.equals(issueAccessTokenResult.accessToken)) {
                return false;
            }
            if (!this.scopes.equals(issueAccessTokenResult.scopes)) {
                return false;
            }
            LineIdToken lineIdToken = this.idToken;
            LineIdToken lineIdToken2 = issueAccessTokenResult.idToken;
            // A null idToken equals only another null idToken.
            return lineIdToken != null ? lineIdToken.equals(lineIdToken2) : lineIdToken2 == null;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // accessToken, then scopes, then idToken, with a multiplier of 31 at each step; a null
        // idToken adds 0.
        int hashCode = (this.scopes.hashCode() + (this.accessToken.hashCode() * 31)) * 31;
        LineIdToken lineIdToken = this.idToken;
        return hashCode + (lineIdToken != null ? lineIdToken.hashCode() : 0);
    }


    @Override
    public final String toString() {
        // The access token is printed as #####, while idToken is printed through its own toString.
        return "IssueAccessTokenResult{accessToken=#####, scopes="
                + this.scopes
                + ", idToken="
                + this.idToken
                + '}';
    }
}
