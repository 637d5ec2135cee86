package adapter

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Hands a Kotlin function to RxJava as a mapper, a consumer or a predicate. kind only tells the
 * call sites apart; every role calls the same function.
 */
class FunctionAdapter(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    /** RxJava takes no null, so the function must return a value here. */
    override fun apply(value: Any): Any = function.invoke(value) as Any

    override fun accept(value: Any) {
        function.invoke(value)
    }

    /** The function must return a Boolean here. */
    override fun test(value: Any): Boolean = function.invoke(value) as Boolean
}
