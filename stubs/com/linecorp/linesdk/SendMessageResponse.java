// Stand-in for the LINE SDK's com.linecorp.linesdk.SendMessageResponse (the LINE SDK is not
// served by any registry): only its delivery status type is named by the app.
package com.linecorp.linesdk;

public final class SendMessageResponse {

    public enum Status {
        OK,
        DISCARDED
    }
}
