package com.google.firebase.messaging

import com.elritix.data.BookRepository
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kv.KeyValueStore

/**
 * The theater page's channel-list source (an app class under this name, not part of the messaging
 * library). [kind] 1: one fetch of the channel list of the current content section through the
 * [repository]'s API; [flag] is kept for the call sites.
 */
class q_2(val kind: Int, val repository: Any?, val flag: Boolean) : FlowableOnSubscribe<Any> {
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val store = (repository as BookRepository).store
        val section = KeyValueStore.getInstance().getInt(-1, "section").takeIf { it > 0 } ?: 53
        try {
            val channels = store.userApi.api.getChannelList(section).blockingGet()
            emitter.onNext(channels)
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }
}
