package com.cylemex.app.ui.player

import io.reactivex.functions.Consumer

/** Hands an Rx value to one of the player's callbacks; the kind is the one the caller passes. */
class ConsumerWrapper(private val function: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
