package com.elritix.data

/** A Kotlin function handed to LambdaAdapter. */
typealias SourceFunction = Function1<Any?, Any?>
