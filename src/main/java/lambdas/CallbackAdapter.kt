package lambdas

/** A Kotlin function handed to RxJava; the same adapter as adapter.FunctionAdapter. */
typealias CallbackAdapter = adapter.FunctionAdapter
