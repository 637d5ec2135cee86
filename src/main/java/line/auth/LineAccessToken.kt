package line.auth

/** The LINE access token under the name that the token mappers use. */
typealias LineAccessToken = InternalAccessToken
