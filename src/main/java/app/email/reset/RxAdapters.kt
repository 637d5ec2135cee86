package app.email.reset

import io.reactivex.functions.Consumer

/** Hands RxJava's peek calls to a Kotlin function; kind tells the call sites apart. */
class CallbackConsumer(private val function: Function1<*, *>, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

/** Hands RxJava's peek calls to a Kotlin function; kind tells the call sites apart. */
class ConsumerAdapter(private val function: Function1<*, *>, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}

/** Hands RxJava's peek calls to a Kotlin function; kind tells the call sites apart. */
class ConsumerWrapper(private val function: Function1<*, *>, private val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Any?).invoke(t)
    }
}
