package rx

/** The RxJava type under the name the data layer imports. */
typealias OnSubscribe<T> = io.reactivex.FlowableOnSubscribe<T>
