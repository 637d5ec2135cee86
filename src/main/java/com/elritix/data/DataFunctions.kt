package com.elritix.data

import app.core.ErrorResolver
import app.state.CollectLoadResult
import app.state.EmptyResult
import io.reactivex.Single

/**
 * The sign-in result steps: kind 10 turns an error into a failed Single carrying the parsed API
 * error; kinds 6, 7 and 8 wrap the (registered, login type) pair as a loaded result.
 */
class DataFunctions(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> Single.error<Any>(ErrorResolver.resolveError(value as Throwable))
        else -> CollectLoadResult(EmptyResult, value)
    }
}
