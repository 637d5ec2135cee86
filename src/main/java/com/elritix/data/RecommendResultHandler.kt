package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.StoreRecommendModel
import rx.Emitter

/**
 * Handles a failed recommendation request. emitOnEmpty decides whether a failure with nothing
 * cached becomes an error.
 */
class RecommendResultHandler(
    val result: Any?,
    val emitOnEmpty: Boolean,
    val emitter: Emitter<Any>,
    val mode: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        when (mode) {
            0 -> {
                val model = result as DiscoverChannelListModel?
                if (model == null && emitOnEmpty) {
                    emitter.onError(throwable)
                } else {
                    // If emitOnEmpty is false and the model is null, the stream completes without a value.
                    if (model != null) {
                        emitter.onNext(model)
                    }
                    emitter.onComplete()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cachedRecommends = result as List<StoreRecommendModel>?
                if ((cachedRecommends == null || cachedRecommends.isEmpty()) && emitOnEmpty) {
                    emitter.onError(throwable)
                } else {
                    // This emits the cached list, or an empty list when nothing is cached.
                    emitter.onNext(cachedRecommends ?: listOf<StoreRecommendModel>())
                    emitter.onComplete()
                }
            }
        }

    }
}
