package app.profile

/**
 * The outcome of a profile update: ApiSuccessResult or ApiErrorResult.
 */
abstract class ApiResult
