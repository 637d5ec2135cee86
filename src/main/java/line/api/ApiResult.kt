package line.api

/** A LINE API answer under the name that the token mappers use. */
typealias ApiResult = response.ApiResponse<*>
