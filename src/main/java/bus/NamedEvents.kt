package bus

import app.core.ReactiveCache

/**
 * Keyed refresh events: listen emits the callable's value each time ReactiveCache.invalidate(key)
 * runs (null values are skipped).
 */
object NamedEvents {
    fun listen(key: String, callable: () -> Any?) = ReactiveCache.cached(key, callable)
}
