/*
 * Callback contract that turns an obtained access token into an API response.
 */
package app.auth.line;

import line.auth.InternalAccessToken;

import response.ApiResponse;

public interface TokenMapper {

    ApiResponse mapToken(InternalAccessToken token);
}
