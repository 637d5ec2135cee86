package com.cylemex.app.ui.settings.account

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands RxJava's map and peek calls to a Kotlin function; kind tells the call sites apart.
 */
class AccountFunctionAdapter(
    val function: Function1<Any?, Any?>,
    val kind: Int
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(t: Any): Any = function.invoke(t)!!

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
