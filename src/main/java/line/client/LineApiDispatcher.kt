package line.client

/** The LINE API dispatcher under the name that the token mappers use. */
typealias LineApiDispatcher = api.ApiDispatcher
