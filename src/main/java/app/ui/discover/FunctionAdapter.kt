package app.ui.discover

import io.reactivex.functions.Function

/** Hands a value of an Rx chain to the mapping [mapper] ([kind] tells the call sites apart). */
class FunctionAdapter(val mapper: (Any?) -> Any?, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = mapper(t)!!
}
