package app.core

import io.reactivex.Single

/**
 * The same Single, with its error turned into the ResolvedErrorException of ErrorResolver.
 */
fun <T> Single<T>.errorMessage(): Single<T> = ErrorResolver.resolve(this)
