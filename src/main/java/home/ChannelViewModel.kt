/*
 * Loads one channel's recommendation blocks through an RxJava chain and publishes each result for
 * the page to observe. Creating the ViewModel starts a non-forced load at once. loadChannel builds
 * a Flowable from CachedRecommendLoader on the io scheduler and passes each value through several
 * mapping stages. The list stage rebuilds items, records each ranked block's books in
 * sectionsById, and wraps the list in a CollectLoadResult, which is pushed to resultSubject. Every
 * subscription is held in one CompositeDisposable, so reset() and onCleared() cancel loads still
 * running.
 */
package home

import androidx.lifecycle.ViewModel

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
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject as c_2
import io.reactivex.subjects.PublishSubject as f_2

import java.util.concurrent.TimeUnit

class ChannelViewModel(
    private val storeRepository: CachePolicy,
    private val channelId: String
) : ViewModel() {

    private val disposables: a_2 = a_2()
    /**
     * A BehaviorSubject replays its latest value, so a view that subscribes after a load has
     * finished still receives that result.
     */
    val resultSubject: c_2<CollectLoadResult<List<StoreRecommendBlock>>> =
        c_2.create()
    private val actionSubject = f_2.create<Any>()

    val refreshSubject: f_2<Unit> = f_2.create()

    private val coreStore = AppDataProvider.store

    private val timeOut = TimeUnit.HOURS.toMillis(6)

    private val items: MutableList<StoreRecommendBlock> = mutableListOf()

    /**
     * Keyed by the string form of a block's first rank id; a later block with the same rank id
     * replaces the earlier entry.
     */
    private val sectionsById: MutableMap<String, Collection<*>> = mutableMapOf()

    init {
        // Runs at construction, before any view subscribes, which is safe only because
        // resultSubject replays the latest result.
        loadChannel(false)
    }

    override fun onCleared() {
        reset()
    }

    /** Stops the loads under way. */
    fun reset() {
        // clear() disposes the held subscriptions but leaves the container open, so a later
        // loadChannel can still add its own.
        disposables.clear()
    }

    fun loadChannel(forceRefresh: Boolean) {

        // BUFFER keeps every value the loader emits until downstream takes it, rather than
        // dropping values.
        Flowable.create(
            CachedRecommendLoader(
                null,
                storeRepository,
                channelId, forceRefresh
            ), BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io())

            .let {
                it.map(LambdaAdapter(22, MappingFunction2(19)) as Function<Any, Any?>)
            }
            .let {
                it.map(HomeDispatcher({ list: List<StoreRecommendBlock> ->
                    items.clear()
                    items.addAll(list.map { block ->
                        if (block.rankTitles.isNotEmpty()) {
                            // Only the first rank title counts; a block with no rank titles or no
                            // books adds nothing to sectionsById.
                            val rankId = block.rankTitles[0].rankId
                            if (block.books.isNotEmpty()) {
                                sectionsById[rankId.toString()] = block.books
                            }
                        }
                        if (block.books.isNotEmpty()) {
                            State.SUCCESS
                        } else {
                            State.EMPTY
                        }
                        block
                    })
                    // The result wraps the list as received, not the items copy.
                    CollectLoadResult(EmptyResult, list)
                }, 5) as Function<Any?, Any?>)
            }
            .let {
                it.map(HomeDispatcher(AdsConfigMapper(11), 6) as Function<Any?, Any?>)
            }
            .let {
                // Results reach the page as a side effect of this stage; the chain ends in a bare
                // subscribe whose Disposable goes into disposables.
                it.doOnNext(HomeDispatcher({ result: CollectLoadResult<List<StoreRecommendBlock>> ->
                    resultSubject.onNext(result)
                }, 7) as Consumer<Any?>)
            }
            .subscribe()

            .let(disposables::add)

    }
}
