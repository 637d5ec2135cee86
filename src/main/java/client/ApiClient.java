package client;

import request.ApiRequest;
import response.ApiResponse;

/**
 * LINE API calls made with the stored access token.
 */
public interface ApiClient {

    ApiResponse fetchAccessToken();

    ApiResponse fetchWithRequest(ApiRequest request);
}
