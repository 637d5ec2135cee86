package app.value

/**
 * Carries one value, which may be null, through a stream that does not accept null.
 */
class ValueHolder(val value: Any?)
