package com.cylemex.app.ui.feedback.submit

import io.reactivex.functions.Consumer

/**
 * Hands RxJava's peek calls to a Kotlin function; kind tells the call sites apart.
 */
class FunctionConsumer(
    private val function: (Any?) -> Any?,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
