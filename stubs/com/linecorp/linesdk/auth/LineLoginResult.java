// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineLoginResult (the LINE SDK is not
// served by any registry): the outcome of a LINE sign-in and, on success, its credential.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

/**
 * This stub carries only the response code, credential and error and declares no CREATOR field,
 * while the LINE SDK's result also gives the signed-in user's profile and ID token.
 */
public final class LineLoginResult implements Parcelable {

    private final LineApiResponseCode responseCode;

    private final LineCredential lineCredential;

    private final LineApiError errorData;

    public LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
    }

    public LineLoginResult(Parcel in) {
        this.responseCode = LineApiResponseCode.valueOf(in.readString());
        String token = in.readString();
        long expiresIn = in.readLong();
        long issuedAt = in.readLong();
        this.lineCredential = token == null ? null : new LineCredential(new LineAccessToken(token, expiresIn, issuedAt));
        String message = in.readString();
        this.errorData = message == null ? null : new LineApiError(message);
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineApiError getErrorData() {
        return errorData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode.name());
        LineAccessToken token = lineCredential == null ? null : lineCredential.getAccessToken();
        dest.writeString(token == null ? null : token.getTokenString());
        dest.writeLong(token == null ? 0L : token.getExpiresInMillis());
        dest.writeLong(token == null ? 0L : token.getIssuedClientTimeMillis());
        dest.writeString(errorData == null ? null : errorData.getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
