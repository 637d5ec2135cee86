package app.functions

/** RxJava's consumer of any value. */
typealias ValueConsumer = io.reactivex.functions.Consumer<Any>
