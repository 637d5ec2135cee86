/*
 * Emits a channel's recommendation list. It first reads a Moshi-encoded list and its save time
 * from the user's key-value cache, under keys built from language, section, channel and user id.
 * Only a fresh, non-empty cached list ends the stream without a request. Otherwise the network
 * result goes to RecommendCacheWriter, which stores and emits it, and a failure goes to
 * RecommendResultHandler. That handler emits the cached list, or an error when nothing is cached.
 */
package com.elritix.data

import me.ApiService
import com.elritix.data.network.model.StoreRecommendModel
import errors.ErrorHandling
import functions.FunctionWrapper
import json.JsonProvider
import com.squareup.moshi.Types
import app.core.ErrorResolver
import rx.Emitter
import rx.OnSubscribe
import time.isValid
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Loads a channel's recommendations: the cached list first, then the network when the cache is
 * stale.
 */
class CachedRecommendLoader : OnSubscribe<List<StoreRecommendModel>> {
    val primary: Any?
    val secondary: Any?
    val payload: Any?
    val flag: Boolean

    constructor(sectionId: Int?, cachePolicy: CachePolicy, channelId: String, forceRefresh: Boolean) {
        primary = sectionId
        secondary = cachePolicy
        payload = channelId
        flag = forceRefresh
    }

    override fun subscribe(emitter: Emitter<List<StoreRecommendModel>>) {
        val oldSection = primary as Int?
        val cache = secondary as CachePolicy
        // A null section id falls back to the section stored in the cache.
        val sectionId = oldSection ?: cache.coreStore.cache.getSectionId()
        val coreStore = cache.coreStore
        val sp = coreStore.cache
        val userId = coreStore.getUserId().toString()
        val channelId = payload as String
        val language = sp.getLanguage()
        val json = sp.getString("$language:exclusive_recommend_${sectionId}_${channelId}_$userId", "")
        // Blank JSON gives save time 0 and a null list, which always forces the network branch.
        val (timeInMillis, localRecommends) = if (json.isBlank()) {
            Pair<Long, List<StoreRecommendModel>?>(0L, null)
        } else {
            val list = (sp.delegate as JsonProvider).getMoshi().adapter<List<StoreRecommendModel>>(
                Types.newParameterizedType(
                    List::class.java,
                    StoreRecommendModel::class.java
                ),
                emptySet<Annotation>(),
                null
            )
                .fromJson(json)
            Pair(sp.getLong("$language:exclusive_recommend_time${sectionId}_${channelId}_$userId"), list)
        }
        // Under forceRefresh the cached list is never emitted here.
        if (!localRecommends.isNullOrEmpty() && !flag) {
            emitter.onNext(localRecommends)
        }
        // Without forceRefresh, a list saved at 1,000,000 ms stays fresh until 1,300,000 ms. With
        // forceRefresh the allowed age is 0, so the list is fresh only while the clock still reads
        // its save time.
        val expectedExpirationTime = if (flag) {
            cache.minRefreshMillis
        } else {
            cache.cacheDurationMillis
        }
        // 缓存未过期，直接结束
        if (timeInMillis.isValid() && (timeInMillis + expectedExpirationTime >= System.currentTimeMillis()) && !localRecommends.isNullOrEmpty()) {
            emitter.onComplete()
        } else {
            // 缓存过期或为空时请求网络
            val section = oldSection ?: cache.coreStore.cache.getSectionId()
            val request = (cache.coreStore.userApi.service as ApiService).getChannelIndex(channelId, section)
            val lazyHandler = ErrorHandling.handler
            val checked = ErrorResolver.resolve(request)
            @Suppress("UNCHECKED_CAST")
            val writer = RecommendCacheWriter(cache, sectionId, channelId, emitter as Emitter<Any>, 0)
            val saved = checked.doOnSuccess { writer.invoke(it) }
            @Suppress("UNCHECKED_CAST")
            val fallback = RecommendResultHandler(localRecommends, true, emitter as Emitter<Any>, 1)
            val handled = saved.doOnError { fallback.invoke(it) }
            val completable = handled.ignoreElement()
            // The fallback has already passed any error to the emitter, and onErrorComplete keeps
            // it from reaching this handler-less subscribe.
            completable.onErrorComplete().subscribe()
        }
    }
}
