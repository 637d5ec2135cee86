package util

/** Rejects a value of a kind the caller does not handle. */
object CastHelper {
    @JvmStatic
    fun fail(value: Any?): Nothing = throw IllegalArgumentException("Unexpected value: $value")
}
