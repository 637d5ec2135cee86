package app.common

import app.core.ErrorResolver
import com.elritix.common.exception.ResolvedErrorException

/** The screens' name for ErrorResolver: turns a failed request into the app's code and text. */
object ApiErrorParser {

    @JvmStatic
    fun parse(throwable: Throwable): ResolvedErrorException = ErrorResolver.resolveError(throwable)

    @JvmStatic
    fun resolveError(throwable: Throwable): ResolvedErrorException = ErrorResolver.resolveError(throwable)
}
