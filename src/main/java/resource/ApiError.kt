package resource

/** The status of a Resource whose request failed: the server's or the client's error code and text. */
typealias ApiError = app.state.ErrorDetail
