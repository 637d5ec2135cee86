package com.elritix.data

/** A Kotlin function handed to LambdaAdapter. */
typealias CallbackFunction = Function1<Any?, Any?>
