package com.elritix.common.exception

/**
 * An error in the app's terms: the server's code and message, or the app's own negative codes
 * (-1 no connection, -2 unknown, -3 shelf full, -4 unreadable data). status is the HTTP status of
 * a server error and repeats the code otherwise.
 */
class ResolvedErrorException(
    val code: Int,
    val desc: String,
    val status: Int = code,
    cause: Throwable? = null,
) : Exception(desc, cause)
