package rxutil

/** A Kotlin function handed to RxJava; the same adapter as adapter.FunctionAdapter. */
typealias TransformerFunction = adapter.FunctionAdapter
