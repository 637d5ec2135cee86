// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiResponseCode (the LINE SDK is not
// served by any registry): the outcome of a LINE call.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    SERVER_ERROR,
    INTERNAL_ERROR
}
