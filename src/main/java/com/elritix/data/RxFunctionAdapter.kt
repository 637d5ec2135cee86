package com.elritix.data

/** A Kotlin function handed to RxJava; the same adapter as adapter.FunctionAdapter. */
typealias RxFunctionAdapter = adapter.FunctionAdapter
