package app.login

import io.reactivex.functions.Function

/** Hands RxJava's mapping calls to a Kotlin function; kind tells the call sites apart. */
class ResponseCallback(private val function: Function1<*, *>, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t)!!
}

/** Hands RxJava's mapping calls to a Kotlin function; kind tells the call sites apart. */
class RxFunctionAdapter(private val function: Function1<*, *>, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (function as (Any?) -> Any?).invoke(t)!!
}
