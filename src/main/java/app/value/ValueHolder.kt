package app.value

/**
 * Carries one value, which may be null, through a stream that does not accept null: the same
 * holder as common.OptionalValue, which the stream's filter and unwrap steps read.
 */
typealias ValueHolder = common.OptionalValue<Any?>
