package request;

import api.ApiDispatcher;
import line.auth.InternalAccessToken;
import response.ApiResponse;

/**
 * One LINE API call that needs the signed-in user's access token.
 */
public interface ApiRequest {

    ApiResponse send(ApiDispatcher dispatcher, InternalAccessToken token);
}
