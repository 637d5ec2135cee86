/*
 * Wraps one Kotlin function so the same object can act as an RxJava Consumer, Function or
 * Predicate, for example in doOnSuccess, map or filter. Each method passes its argument straight
 * to the function. kind changes the result only in apply.
 */
package com.elritix.data

import io.reactivex.functions.Consumer as g_2
import io.reactivex.functions.Function as h_2
import io.reactivex.functions.Predicate as i_2

class ConsumerAdapter(val kind: Int, val function: Function1<Any?, Any?>) :
    g_2<Any?>, h_2<Any, Any?>, i_2<Any> {
    /**
     * Every kind except 3 returns the function's result unchanged.
     */
    override fun apply(p0: Any): Any? {
        when (kind) {
            1 -> return function.invoke(p0)
            3 -> {
                function.invoke(p0)
                // For kind 3 the function's own result is discarded. A function returning Unit,
                // for example, still maps to true.
                return true
            }
            4 -> return function.invoke(p0)
            7 -> return function.invoke(p0)
            8 -> return function.invoke(p0)
            9 -> return function.invoke(p0)
            11 -> return function.invoke(p0)
            12 -> return function.invoke(p0)
            13 -> return function.invoke(p0)
            16 -> return function.invoke(p0)
            18 -> return function.invoke(p0)
            19 -> return function.invoke(p0)
            20 -> return function.invoke(p0)
            21 -> return function.invoke(p0)
            22 -> return function.invoke(p0)
            23 -> return function.invoke(p0)
            25 -> return function.invoke(p0)
            else -> return function.invoke(p0)
        }
    }

    /**
     * The return value is ignored, and every kind, listed or not, makes the same call.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> function.invoke(p0)
            2, 5, 6, 10 -> function.invoke(p0)
            14 -> function.invoke(p0)
            15 -> function.invoke(p0)
            17 -> function.invoke(p0)
            24 -> function.invoke(p0)
            27 -> function.invoke(p0)
            else -> function.invoke(p0)
        }
    }

    override fun test(p0: Any): Boolean {
        // If the function returns anything other than a non-null Boolean, this cast throws.
        return function.invoke(p0) as Boolean
    }
}
