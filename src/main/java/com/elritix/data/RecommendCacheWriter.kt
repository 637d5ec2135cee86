/*
 * Stores a successful network result in the user's key-value cache, then emits it and completes
 * the stream. Mode 0 writes a SubRecommendModel's recommends list as Moshi JSON, plus its save
 * time, under the language, section, channel and user keys that CachedRecommendLoader reads. Any
 * other mode writes a DiscoverChannelListModel under discover_channel keys that carry no language
 * or user.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import json.JsonProvider
import com.squareup.moshi.Types
import rx.Emitter

class RecommendCacheWriter(
    val cache: CachePolicy,
    val sectionId: Int,
    val channelId: String,
    val emitter: Emitter<Any>,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (mode) {
            0 -> {
                val model = t as SubRecommendModel
                val sp = cache.coreStore.cache
                val currentTimeMillis = System.currentTimeMillis()
                val userId = cache.coreStore.getUserId().toString()
                val language = sp.getLanguage()
                val json = (sp.delegate as JsonProvider).getMoshi().adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(
                        List::class.java,
                        StoreRecommendModel::class.java
                    ),
                    emptySet<Annotation>(),
                    null
                )
                    .toJson(model.recommends)
                // This key must match the loader's time key exactly, with the section id directly
                // after "time", or the loader will not find the save time.
                sp.putLong(currentTimeMillis, "$language:exclusive_recommend_time$sectionId" + "_" + channelId + "_" + userId)
                sp.putString(
                    "$language:exclusive_recommend_${sectionId}_${channelId}_$userId",
                    json
                )
                emitter.onNext(model.recommends)
                emitter.onComplete()
            }
            else -> {
                val result = t as DiscoverChannelListModel?
                val sp = cache.coreStore.cache
                val currentTimeMillis = System.currentTimeMillis()
                // A null result throws here, before anything is written or emitted.
                val json = DiscoverChannelListModelJsonAdapter((sp.delegate as JsonProvider).getMoshi()).toJson(result!!)
                sp.putLong(currentTimeMillis, "discover_channel_time_$sectionId" + "_" + channelId)
                sp.putString("discover_channel_list_$sectionId" + "_" + channelId, json)
                emitter.onNext(result)
                emitter.onComplete()
            }
        }

    }
}
