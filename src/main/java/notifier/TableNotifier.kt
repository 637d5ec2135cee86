package notifier

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Change signals for tables that are written outside Room's own tracking: a writer calls
 * [notifyChanged], and every [observe]r of that table runs its query again.
 */
object TableNotifier {
    private val changes: PublishSubject<String> = PublishSubject.create()

    fun notifyChanged(table: String) {
        changes.onNext(table)
    }

    /** Runs [query] on an io thread now and after each change of [table]; the query may not return null. */
    fun observe(table: String, query: () -> Any?): Flowable<Any> =
        changes.filter { it == table }
            .startWith(table)
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .map { query() ?: throw NullPointerException("The query of $table returned null") }
}
