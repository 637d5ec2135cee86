package home

import androidx.lifecycle.p1_2

import app.ads.AdsConfigMapper
import app.data.AppDataProvider
import app.model.StoreRecommendBlock
import state.CollectLoadResult
import state.EmptyResult
import app.ui.discover.HomeDispatcher

import com.elritix.data.CachePolicy
import com.elritix.data.CachedRecommendLoader
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2
import com.elritix.domain.model.State

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.a_2
import io.reactivex.internal.operators.flowable.d0_2
import io.reactivex.internal.operators.flowable.n_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

import java.util.concurrent.TimeUnit

/**
 * Loads the recommendation blocks for channelId and publishes each load result on resultSubject.
 */
class ChannelViewModel(
    private val storeRepository: CachePolicy,
    private val channelId: String
) : p1_2() {

    private val disposables: a_2 = a_2()
    val resultSubject: c_2<CollectLoadResult<StoreRecommendBlock>> =
        c_2()
    private val actionSubject = f_2<Any>()

    val refreshSubject: f_2<Unit> = f_2()

    private val coreStore = AppDataProvider.store

    /**
     * Six hours, or 21,600,000 ms.
     */
    private val timeOut = TimeUnit.HOURS.toMillis(6)

    private val items: MutableList<StoreRecommendBlock> = mutableListOf()

    private val sectionsById: MutableMap<String, Collection<*>> = mutableMapOf()

    init {
        // The first load passes forceRefresh = false.
        loadChannel(false)
    }

    /**
     * Disposes every subscription that loadChannel added.
     */
    override fun d() {
        disposables.e()
    }

    /**
     * Each call adds another subscription to disposables.
     */
    fun loadChannel(forceRefresh: Boolean) {

        // The BUFFER strategy keeps emissions until downstream requests them.
        ig.e.a(
            CachedRecommendLoader(
                null,
                storeRepository,
                channelId, forceRefresh
            ), BackpressureStrategy.BUFFER
        )
            .g(rg.e.c)

            .let {
                d0_2(it, LambdaAdapter(22, MappingFunction2(19)), 4)
            }
            .let {
                d0_2(it, HomeDispatcher({ list: List<StoreRecommendBlock> ->
                    items.clear()
                    items.addAll(list.map { block ->
                        if (block.rankTitles.isNotEmpty()) {
                            // Only the first rank title's id keys a section. A block with no books
                            // leaves any earlier entry for that id in place.
                            val rankId = block.rankTitles[0].rankId
                            if (block.books.isNotEmpty()) {
                                sectionsById[rankId] = block.books
                            }
                        }
                        if (block.books.isNotEmpty()) {
                            State.SUCCESS
                        } else {
                            State.EMPTY
                        }
                        block
                    })
                    // The result wraps the incoming list, not items.
                    CollectLoadResult(EmptyResult, list)
                }, 5), 4)
            }
            .let {
                d0_2(it, HomeDispatcher(AdsConfigMapper(11), 6), 1)
            }
            .let {
                n_2(it, HomeDispatcher({ result: CollectLoadResult<StoreRecommendBlock> ->
                    resultSubject.onNext(result)
                }, 7), io.reactivex.internal.functions.b_2.d)
            }
            .c()

            .let(disposables::b)

    }
}
