package app.common

/**
 * A store made of a remote side (first) and a local side (second); the user-action store holds its
 * API client and its database helper here.
 */
class MultiRoleHolder(@JvmField val first: Any?, @JvmField val second: Any?) {
    val remoteSource: Any?
        get() = first

    val localSource: Any?
        get() = second
}
