package util

import app.core.ErrorResolver
import com.elritix.common.exception.ResolvedErrorException

/** This error as the app shows it: its code and description. */
fun Throwable.toErrorInfo(): ResolvedErrorException = ErrorResolver.resolveError(this)
