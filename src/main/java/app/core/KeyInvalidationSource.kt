package app.core

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * The source of ReactiveCache.cached: emits the key once when subscribed and again each time
 * ReactiveCache.invalidate is called with it, until the subscriber cancels.
 */
class KeyInvalidationSource(private val key: String) : FlowableOnSubscribe<String> {
    override fun subscribe(emitter: FlowableEmitter<String>) {
        val invalidations = ReactiveCache.keySubject.filter { it == key }.subscribe { emitter.onNext(it) }
        emitter.setDisposable(invalidations)
        emitter.onNext(key)
    }
}
