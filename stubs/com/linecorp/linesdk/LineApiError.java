// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiError (the LINE SDK is not served by
// any registry): the message of a failed LINE call.
package com.linecorp.linesdk;

public final class LineApiError {

    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
