package functions

/** A Kotlin function handed to RxJava; the same adapter as adapter.FunctionAdapter. */
typealias FunctionWrapper = adapter.FunctionAdapter
