// Stand-in for the LINE SDK's sign-in screen (the LINE SDK is not served by any registry, and
// LINE's servers can't be reached here). It signs in a local test account: each sign-in gets a
// fresh token made on this device, valid for 30 days, and the screen closes with it at once.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.linecorp.linesdk.LineApiResponseCode;

import java.util.UUID;

public final class LineAuthenticationActivity extends Activity {

    private static final long TOKEN_LIFETIME_MILLIS = 30L * 24 * 60 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelId = getIntent().getStringExtra(LineLoginApi.EXTRA_CHANNEL_ID);
        Intent result = new Intent();
        if (TextUtils.isEmpty(channelId)) {
            result.putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.INTERNAL_ERROR.name());
            result.putExtra(LineLoginApi.EXTRA_ERROR, "channel id is empty");
        } else {
            result.putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.SUCCESS.name());
            result.putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "local-" + channelId + "-" + UUID.randomUUID());
            result.putExtra(LineLoginApi.EXTRA_EXPIRES_IN, TOKEN_LIFETIME_MILLIS);
            result.putExtra(LineLoginApi.EXTRA_ISSUED_AT, System.currentTimeMillis());
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
