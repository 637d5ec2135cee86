/*
 * Carries a failed API call's numeric code and message as an ApiResult.
 */
package app.profile

class ApiErrorResult(val code: Int, val message: String) : ApiResult()
