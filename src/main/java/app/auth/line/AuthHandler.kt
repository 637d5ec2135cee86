package app.auth.line

/** The LINE API client under the name that the token mappers use. */
typealias AuthHandler = LineAccessTokenProvider
