package reactive

/** An RxJava emitter of change notices, under the name the multi-kind callbacks use. */
typealias ValueEmitter = io.reactivex.Emitter<Any>
