package common

/** A value that may be absent (RxJava streams take no null). */
data class OptionalValue<T>(val value: T?)
