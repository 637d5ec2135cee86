package errors

import app.core.ErrorResolver

/** The shared error handling of the repositories: the ErrorResolver transformer. */
object ErrorHandling {
    val handler: Lazy<Any> = lazy { ErrorResolver.transformer }
}
