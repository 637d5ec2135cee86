package fallback

import io.reactivex.functions.Function

/** On an error, emits the event that started the request instead, so the event stream goes on. */
class ErrorFallback(@JvmField val event: Any) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = event
}
