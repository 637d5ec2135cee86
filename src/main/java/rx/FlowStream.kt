package rx

/** The RxJava type under the name the data layer imports. */
typealias FlowStream<T> = io.reactivex.Flowable<T>
