package rx

/** The RxJava type under the name the data layer imports. */
typealias ObservableStream<T> = io.reactivex.Observable<T>
