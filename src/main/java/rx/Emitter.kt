package rx

/** The RxJava type under the name the data layer imports. */
typealias Emitter<T> = io.reactivex.FlowableEmitter<T>
