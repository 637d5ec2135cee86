package cache

import io.reactivex.Flowable

/**
 * Flowables over cached entries.
 */
object CachedFlowables {
    /**
     * The cached entry that [read] returns for [key], once per subscription; nothing when the
     * cache holds no entry.
     */
    fun observe(key: String, read: () -> Any?): Flowable<Any> = Flowable.defer {
        val value = read()
        if (value == null) Flowable.empty() else Flowable.just(value)
    }
}
