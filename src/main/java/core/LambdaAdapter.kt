package core

/** A Kotlin function handed to RxJava; the same adapter as adapter.FunctionAdapter. */
typealias LambdaAdapter = adapter.FunctionAdapter
