package app.model

/** A request's result (success or ApiErrorResult); the same class as app.profile.ApiResult. */
typealias ApiResult = app.profile.ApiResult
