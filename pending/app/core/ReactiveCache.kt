package app.core

import app.login.DelegatingHandler
import app.scheduling.SchedulerPool
import app.stream.StreamSource
import com.facebook.m_2
import com.mbridge.msdk.advanced.manager.e
import com.elritix.data.MappingFunction
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.d0_2
import io.reactivex.subjects.f_2

/**
 * A simple cache implementation based on RxJava2
 */
object ReactiveCache {

    val keySubject: f_2<String> = e.i("create(...)")
    val lock: Any = Any()


    /**
     * With BackpressureStrategy.LATEST, only the newest value is kept when the source outpaces its
     * consumer. The source runs on SchedulerPool.worker.
     */
    fun cached(key: String, callable: () -> Any?) =
        d0_2(
            d0_2(
                d0_2(
                    StreamSource.create(m_2(key, 3), BackpressureStrategy.LATEST).runOn(SchedulerPool.worker),
                    DelegatingHandler(callable, 5), 4
                ),
                DelegatingHandler(MappingFunction(11), 7), 3
            ),
            DelegatingHandler(MappingFunction(12), 8), 4
        )

    fun invalidate(key: String) {
        keySubject.onNext(key)
    }

}
