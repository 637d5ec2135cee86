/*
 * Holds the result of checking an access token, namely the channel id, the remaining lifetime in
 * milliseconds and the granted scopes, with value equality over all three.
 */
package line.auth;

import java.util.Collections;
import java.util.List;

public final class AccessTokenVerificationResult {

    public final String channelId;

    public final long expiresInMillis;

    public final List scopes;


    public AccessTokenVerificationResult(long expiresInMillis, String channelId, List scopes) {
        this.channelId = channelId;
        this.expiresInMillis = expiresInMillis;
        // Stored as a read-only view: writes through this field throw, but changes to the caller's
        // list still show through.
        this.scopes = Collections.unmodifiableList(scopes);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only on the exact class. channelId and scopes are dereferenced, so both must be
        // non-null for equals and hashCode.
        if (obj != null && getClass() == obj.getClass()) {
            AccessTokenVerificationResult accountTransferResult = (AccessTokenVerificationResult) obj;
            return this.expiresInMillis == accountTransferResult.expiresInMillis
                    && this.channelId.equals(accountTransferResult.channelId)
                    && this.scopes.equals(accountTransferResult.scopes);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int hashCode = this.channelId.hashCode() * 31;
        long expires = this.expiresInMillis;
        // The long is folded by XOR of its high and low halves, as Long.hashCode does; 1000 folds
        // to 1000 because its high half is zero. The result is (channelId*31 + fold)*31 + scopes.
        return this.scopes.hashCode() + (hashCode + ((int) (expires ^ (expires >>> 32)))) * 31;
    }


    @Override
    public final String toString() {
        return "AccessTokenVerificationResult{channelId='"
                + this.channelId
                + "', expiresInMillis="
                + this.expiresInMillis
                + ", scopes="
                + this.scopes
                + '}';
    }
}
