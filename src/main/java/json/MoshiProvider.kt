package json

/** The same Moshi holder as JsonProvider. */
typealias MoshiProvider = JsonProvider
