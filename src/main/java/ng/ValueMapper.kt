package ng

/** RxJava's mapper of any value. */
typealias ValueMapper = io.reactivex.functions.Function<Any, Any>
