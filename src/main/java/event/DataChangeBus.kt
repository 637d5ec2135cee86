package event

import app.core.ReactiveCache

/**
 * The app's data-change notices: post(key) re-runs the ReactiveCache listeners of that key; signal is
 * the value a plain change notice carries (it holds no data).
 */
object DataChangeBus {
    val signal: Any = Unit

    fun post(key: String) = ReactiveCache.invalidate(key)
}
