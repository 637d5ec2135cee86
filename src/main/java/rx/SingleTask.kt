package rx

/** The RxJava type under the name the data layer imports. */
typealias SingleTask<T> = io.reactivex.Single<T>
