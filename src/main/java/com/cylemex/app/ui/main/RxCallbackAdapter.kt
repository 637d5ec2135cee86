/*
 * Lets one object act as an RxJava Consumer or Function, passing each value to a delegate picked
 * by kind. The delegate must be the type its kind expects, or the cast throws ClassCastException.
 */
package com.cylemex.app.ui.main

import com.cylemex.app.MultiMapper
import io.reactivex.functions.Consumer as RxConsumer
import io.reactivex.functions.Function as RxFunction

class RxCallbackAdapter(private val kind: Int, private val delegate: Function1<*, *>) : RxConsumer<Any?>, RxFunction<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (delegate as MainActionHandler).invoke(value)
            // MainFragment subscribes with kinds 1 and 2, each wrapping a MainUiUpdater.
            1, 2 -> (delegate as MainUiUpdater).invoke(value)
            4 -> (delegate as MainDataLoader).invoke(value)
            else -> (delegate as MainDataLoader).invoke(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
        // Results from MultiMapper are forced non-null, so a null from the mapper throws
        // NullPointerException here.
        3 -> (delegate as MainDataLoader).invoke(t)
        else -> (delegate as MultiMapper).invoke(t)!!
    }
}
