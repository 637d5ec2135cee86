package action

/** A Kotlin function handed to LambdaAdapter as a consumer. */
typealias ActionCallback = Function1<Any?, Any?>
