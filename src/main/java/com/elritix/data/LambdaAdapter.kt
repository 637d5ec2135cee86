/*
 * Adapts one Kotlin function to the RxJava Consumer, Function and Predicate interfaces at once, so
 * the same object can be handed to doOnNext, map or filter. The kind code fixed at construction
 * picks which callback type the function is cast to in accept and which result type apply checks.
 * No state is kept between calls; each method only casts, invokes and, where needed, casts the
 * result.
 */
package com.elritix.data

import action.ActionCallback
import com.cylemex.app.ui.message.MessageCallback
import com.elritix.domain.model.ActOperation
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import model.Detail
import model.Entry
import model.Outcome
import model.Record
import model.Report
import model.StatusMessage
import model.Summary
import model.User

class LambdaAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
    /**
     * Kinds not listed fall to the else branch as a CallbackFunction. A function that is not of
     * the cast type throws ClassCastException before it runs, and whatever it returns is dropped.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> (function as ActionCallback).invoke(p0)
            4 -> (function as ActionCallback).invoke(p0)
            13 -> (function as MessageCallback).invoke(p0)
            14 -> (function as ActionCallback).invoke(p0)
            18 -> (function as SourceFunction).invoke(p0)
            19 -> (function as ConsumerFunction).invoke(p0)
            20 -> (function as ActionCallback).invoke(p0)
            23 -> (function as ConsumerFunction).invoke(p0)
            24 -> (function as ActionFunction).invoke(p0)
            else -> (function as CallbackFunction).invoke(p0)
        }
    }

    /**
     * Each kind names the result type the stream expects. For kind 5 the function must return a
     * StatusMessage, or the cast throws and map passes the error down the stream. Kind 21 invokes
     * the function without a cast, and any unlisted kind expects a User.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        1 -> (function as MappingFunction).invoke(p0) as Detail
        2 -> (function as MappingFunction).invoke(p0) as List<*>
        3 -> (function as MappingFunction).invoke(p0) as List<*>
        5 -> (function as MappingFunction).invoke(p0) as StatusMessage
        6 -> (function as MappingFunction).invoke(p0) as Outcome
        7 -> (function as MappingFunction).invoke(p0) as List<*>
        8 -> (function as MappingFunction).invoke(p0) as Outcome
        9 -> (function as MappingFunction).invoke(p0) as StatusMessage
        10 -> (function as MappingFunction).invoke(p0) as StatusMessage
        11 -> (function as MappingFunction).invoke(p0) as Record
        12 -> (function as MappingFunction).invoke(p0) as Summary
        16 -> (function as MappingFunction).invoke(p0) as List<*>
        17 -> (function as SourceFunction).invoke(p0) as io.reactivex.SingleSource<*>
        21 -> function.invoke(p0) as Entry
        22 -> (function as MappingFunction).invoke(p0) as List<*>
        25 -> (function as MappingFunction).invoke(p0) as StatusMessage
        26 -> (function as MappingFunction).invoke(p0) as ActOperation
        27 -> (function as MappingFunction).invoke(p0) as Report
        else -> (function as MappingFunction).invoke(p0) as User
    }

    /**
     * Whatever the kind, the function must return a Boolean; any other result makes the cast
     * throw.
     */
    override fun test(p0: Any): Boolean {
        return (function as MappingFunction).invoke(p0) as Boolean
    }
}
