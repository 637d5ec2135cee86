package com.elritix.data

import me.ApiService
import callbacks.FailureCallback
import com.elritix.data.network.model.StoreRecommendModel
import errors.ErrorHandling
import functions.FunctionWrapper
import json.JsonProvider
import jsonutil.JsonTypes
import lambdas.CapturingFunction
import reports.ReportWriter
import results.ResultCallback
import runnables.TaskRunnable
import rx.Emitter
import rx.OnSubscribe
import time.isValid
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One class serves two roles. call() loads recommendations and onFailure() completes a report
 * result. Each constructor fills only the fields that its role reads.
 */
class CachedRecommendLoader : OnSubscribe<List<StoreRecommendModel>>, FailureCallback {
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

    constructor(
        writer: ReportWriter,
        callback: ResultCallback,
        flag: Boolean,
        result: com.google.firebase.crashlytics.internal.common.a_2
    ) {
        primary = writer
        secondary = callback
        this.flag = flag
        payload = result
    }

    override fun call(emitter: Emitter<List<StoreRecommendModel>>) {
        val oldSection = primary as Int?
        val cache = secondary as CachePolicy
        // A null sectionId falls back to the section stored in the cache. The same fallback is
        // applied again for the network request.
        val sectionId = oldSection ?: cache.coreStore.cache.getSectionId()
        val coreStore = cache.coreStore
        val sp = coreStore.cache
        val userId = coreStore.getUserId().toString()
        val channelId = payload as String
        val language = sp.getLanguage()
        val json = sp.getString("$language:exclusive_recommend_${sectionId}_${channelId}_$userId", "")
        // A blank string means nothing is cached. Time 0 and a null list then fail the freshness
        // check and force a network request.
        val (timeInMillis, localRecommends) = if (json.isBlank()) {
            Pair<Long, List<StoreRecommendModel>?>(0L, null)
        } else {
            val list = (sp.delegate as JsonProvider).getMoshi().adapter<List<StoreRecommendModel>>(
                androidx.databinding.g_2.p(
                    List::class.java,
                    StoreRecommendModel::class.java
                ),
                JsonTypes.EMPTY_ANNOTATIONS,
                null
            )
                .fromJson(json)
            Pair(sp.getLong("$language:exclusive_recommend_time${sectionId}_${channelId}_$userId"), list)
        }
        // A forced refresh does not emit the cached list, so subscribers only see data from the
        // network.
        if (!localRecommends.isNullOrEmpty() && !flag) {
            emitter.onNext(localRecommends)
        }
        // The default window is 300000 ms. With a forced refresh the window is 0, so data written
        // at 1000 is stale at 1001 and a request is made.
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
            val errorMapper = com.mbridge.msdk.advanced.manager.e.e(request, request, "it")
            val checked = io.reactivex.internal.operators.single.d(request, FunctionWrapper(errorMapper, 4), 1)
            @Suppress("UNCHECKED_CAST")
            val writer = RecommendCacheWriter(cache, sectionId, channelId, emitter as Emitter<Any>, 0)
            val saved = io.reactivex.internal.operators.single.c_2(checked, LambdaAdapter(19, writer), 1)
            // The cached list is captured here so the failure path can still refer to it.
            val fallback = CapturingFunction(11, localRecommends, emitter)
            val handled = io.reactivex.internal.operators.single.c_2(saved, LambdaAdapter(20, fallback), 0)
            val completable = io.reactivex.internal.operators.completable.c_2(handled, 2)
            io.reactivex.internal.operators.completable.c_2(completable, 3).c()
        }
    }

    /**
     * A non-null exception goes straight to the callback. Otherwise, when flag is set, the result
     * is delayed until the latch opens or 2 s pass.
     */
    override fun onFailure(e: Exception?) {
        val writer = primary as ReportWriter
        val callback = secondary as ResultCallback
        if (e != null) {
            callback.setException(e)
        } else {
            if (flag) {
                val latch = CountDownLatch(1)
                Thread(TaskRunnable(11, writer, latch)).start()
                val unit = TimeUnit.SECONDS
                val executor = com.google.firebase.crashlytics.internal.common.y_2.a
                // 最多等待 2 秒，期间被中断时在结束后恢复中断状态
                var interrupted = false
                try {
                    var remainingNanos = unit.toNanos(2L)
                    val end = System.nanoTime() + remainingNanos
                    while (true) {
                        try {
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                            break
                        } catch (ignored: InterruptedException) {
                            // The remaining time is measured from the fixed end, so interrupts do
                            // not extend the total past 2 s. If the value becomes negative, the
                            // next await returns at once.
                            remainingNanos = end - System.nanoTime()
                            interrupted = true
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // This runs whether the latch opened or the wait timed out.
            callback.setResult(payload as com.google.firebase.crashlytics.internal.common.a_2)
        }
    }
}
