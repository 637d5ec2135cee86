package app.core

import app.login.DelegatingHandler
import io.reactivex.schedulers.Schedulers as SchedulerPool
import io.reactivex.Flowable as StreamSource
import com.elritix.data.MappingFunction
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject as f_2

/**
 * A simple cache implementation based on RxJava2
 */
object ReactiveCache {

    val keySubject: f_2<String> = f_2.create()
    val lock: Any = Any()


    /**
     * With BackpressureStrategy.LATEST, only the newest value is kept when the source outpaces its
     * consumer. The source runs on SchedulerPool.io().
     */
    fun cached(key: String, callable: () -> Any?): StreamSource<Any> =
        StreamSource.create(KeyInvalidationSource(key), BackpressureStrategy.LATEST).subscribeOn(SchedulerPool.io())
            .map(DelegatingHandler(callable, 5))
            .filter(DelegatingHandler(MappingFunction(11), 7))
            .map(DelegatingHandler(MappingFunction(12), 8))

    fun invalidate(key: String) {
        keySubject.onNext(key)
    }

}
