/*
 * Adapts one stored callback to RxJava's Consumer, Function and Predicate, so one object can serve
 * as a subscribe, map or filter step. The kind, fixed at construction, picks which callback type
 * the stored function is cast to and, in apply, which result type is expected. Each method casts,
 * invokes the callback with the incoming value and hands back its result; a kind that does not
 * match the callback's real type fails with ClassCastException only when the method runs.
 */
package com.cylemex.app.ui.message

import com.cylemex.app.ui.mine.MineCallback
import com.cylemex.app.ui.mine.MineFragmentObserver
import com.cylemex.app.ui.profile.nickname.NickNameCallback
import io.reactivex.functions.Consumer as ItemConsumer
import io.reactivex.functions.Function as ItemMapper
import io.reactivex.functions.Predicate as ItemPredicate
import io.reactivex.CompletableSource as AsyncSource
import state.CollectLoadResult

class LambdaAdapter(val kind: Int, val callback: Function1<*, *>) : ItemConsumer<Any?>,
    ItemMapper<Any, Any>,
    ItemPredicate<Any> {
    override fun accept(value: Any?) {
        // Kinds not listed here, such as 1, 3 and 4, fall into the else branch and are treated as
        // a NickNameCallback.
        when (kind) {
            0 -> (callback as MessageCallback).invoke(value)
            2 -> (callback as MineCallback).invoke(value)
            5 -> (callback as MineCallback).invoke(value)
            6 -> (callback as MineCallback).invoke(value)
            7 -> (callback as MineCallback).invoke(value)
            8 -> (callback as MineCallback).invoke(value)
            9 -> (callback as MineCallback).invoke(value)
            10 -> (callback as MineCallback).invoke(value)
            11 -> (callback as MineCallback).invoke(value)
            12 -> (callback as MineCallback).invoke(value)
            13 -> (callback as MineCallback).invoke(value)
            // Kinds 14 to 26 all route to MineFragmentObserver; whatever invoke returns is
            // discarded.
            14 -> (callback as MineFragmentObserver).invoke(value)
            15 -> (callback as MineFragmentObserver).invoke(value)
            16 -> (callback as MineFragmentObserver).invoke(value)
            17 -> (callback as MineFragmentObserver).invoke(value)
            18 -> (callback as MineFragmentObserver).invoke(value)
            19 -> (callback as MineFragmentObserver).invoke(value)
            20 -> (callback as MineFragmentObserver).invoke(value)
            21 -> (callback as MineFragmentObserver).invoke(value)
            22 -> (callback as MineFragmentObserver).invoke(value)
            23 -> (callback as MineFragmentObserver).invoke(value)
            24 -> (callback as MineFragmentObserver).invoke(value)
            25 -> (callback as MineFragmentObserver).invoke(value)
            26 -> (callback as MineFragmentObserver).invoke(value)
            27 -> (callback as NickNameCallback).invoke(value)
            else -> {
                (callback as NickNameCallback).invoke(value)
            }
        }
    }

    /**
     * Kind 1 must yield a CollectLoadResult and kind 4 a CompletableSource; every other kind must
     * yield a String, or the cast throws.
     */
    override fun apply(p0: Any): Any {
        return when (this.kind) {
            1 -> {
                (this.callback as MessageCallback).invoke(p0) as CollectLoadResult<*>
            }

            4 -> {
                (this.callback as MineCallback).invoke(p0) as AsyncSource
            }

            else -> {
                (this.callback as NickNameCallback).invoke(p0) as String
            }
        }
    }

    /**
     * Ignores kind: the callback is always treated as a MineCallback, and a non-Boolean or null
     * result throws here.
     */
    override fun test(p0: Any): Boolean {
        return (callback as MineCallback).invoke(p0) as Boolean
    }
}
