/*
 * Implements ApiClient so that both of its calls go through withToken, which reads the current
 * token from the AccessTokenStore and passes it to a TokenMapper. fetchAccessToken supplies a
 * HomeDispatcher built around this instance, and fetchWithRequest supplies a lambda that sends the
 * request through the dispatcher with that token.
 */
package app.auth.line;

import api.ApiDispatcher;
import api.ApiService;

import app.ui.discover.HomeDispatcher;

import client.ApiClient;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

import line.auth.InternalAccessToken;

import request.ApiRequest;

import response.ApiResponse;

import token.AccessTokenStore;

import util.BookStringHelper;

public final class LineAccessTokenProvider implements ApiClient {

    /**
     * Shared error response for a missing token, so every null-token case returns this one
     * instance.
     */
    public static final ApiResponse NULL_TOKEN_RESULT = ApiResponse.ofError(LineApiResponseCode.INTERNAL_ERROR, new LineApiError("access token is null"));

    public final String accessToken;
    public final ApiService apiService;
    public final ApiDispatcher dispatcher;
    public final AccessTokenStore httpClient;

    public LineAccessTokenProvider(String accessToken, ApiService apiService, ApiDispatcher dispatcher, AccessTokenStore httpClient) {
        this.accessToken = accessToken;
        this.apiService = apiService;
        this.dispatcher = dispatcher;
        this.httpClient = httpClient;
    }

    @Override
    public ApiResponse fetchAccessToken() {
        return withToken(new HomeDispatcher(this, 16));
    }

    @Override
    public ApiResponse fetchWithRequest(ApiRequest request) {
        return withToken(token -> request.send(dispatcher, token));
    }

    // Hands the current access token to the mapper, or returns an error response when it is missing.
    public ApiResponse withToken(TokenMapper mapper) {
        InternalAccessToken token;
        try {
            token = httpClient.getAccessToken();
        } catch (Exception ex) {
            // A failing store read becomes an INTERNAL_ERROR response whose message
            // BookStringHelper builds from the exception and the fixed prefix, so a store failure
            // never propagates as an exception.
            return ApiResponse.ofError(LineApiResponseCode.INTERNAL_ERROR, new LineApiError(BookStringHelper.appendMessage(ex, new StringBuilder("get access token fail:"))));
        }
        // Only a non-null token ever reaches the mapper.
        if (token == null) {
            return NULL_TOKEN_RESULT;
        }
        return mapper.mapToken(token);
    }
}
