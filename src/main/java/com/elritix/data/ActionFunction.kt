package com.elritix.data

/** A Kotlin function handed to LambdaAdapter. */
typealias ActionFunction = Function1<Any?, Any?>
