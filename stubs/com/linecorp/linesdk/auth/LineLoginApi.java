// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineLoginApi (the LINE SDK is not served
// by any registry). LINE's servers can't be reached here: the login intent opens
// LineAuthenticationActivity, which signs in a local test account, and
// getLoginResultFromIntent reads its result.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public final class LineLoginApi {

    static final String EXTRA_CHANNEL_ID = "line_channel_id";
    static final String EXTRA_RESPONSE_CODE = "line_response_code";
    static final String EXTRA_ACCESS_TOKEN = "line_access_token";
    static final String EXTRA_EXPIRES_IN = "line_expires_in";
    static final String EXTRA_ISSUED_AT = "line_issued_at";
    static final String EXTRA_ERROR = "line_error";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        Intent intent = new Intent(context, LineAuthenticationActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        return intent;
    }

    /** A missing intent (the screen was left without a result) counts as a cancel. */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_RESPONSE_CODE) == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, new LineApiError("no login result"));
        }
        LineApiResponseCode code = LineApiResponseCode.valueOf(intent.getStringExtra(EXTRA_RESPONSE_CODE));
        String token = intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (code != LineApiResponseCode.SUCCESS || token == null) {
            return new LineLoginResult(code, null, new LineApiError(intent.getStringExtra(EXTRA_ERROR)));
        }
        LineAccessToken accessToken = new LineAccessToken(token,
                intent.getLongExtra(EXTRA_EXPIRES_IN, 0L), intent.getLongExtra(EXTRA_ISSUED_AT, 0L));
        return new LineLoginResult(code, new LineCredential(accessToken), null);
    }
}
