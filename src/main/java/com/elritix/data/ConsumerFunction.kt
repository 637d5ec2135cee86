package com.elritix.data

/** A Kotlin function handed to LambdaAdapter. */
typealias ConsumerFunction = Function1<Any?, Any?>
