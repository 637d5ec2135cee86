/*
 * Supplies objects chosen by an integer index, so one class can serve as the initializer of
 * several lazy properties, as ErrorResolver does for its Moshi instance with index 0. Most
 * branches build a fresh instance on each call. Index 3 hands back the RemoteConfig object itself,
 * and index 6 casts a value read from it. Unknown indexes fall back to a new visibility tracker.
 */
package app.core

import app.config.AppConfig
import app.data.AppDataProvider
import app.ndl.ClipboardNdlManager
import ads.RemoteConfig
import com.airbnb.epoxy.EpoxyVisibilityTracker as l0_2
import com.cylemex.app.ui.player.adapter.PlayerResolutionAdapter
import com.cylemex.app.ui.player.adapter.PlayerSpeedAdapter
import com.squareup.moshi.Moshi
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import group.deny.ad.topon.AdLoadManager
import io.reactivex.disposables.CompositeDisposable
import kotlin.text.CharDirectionality

/**
 * Creates the value selected by [index] each time it is invoked.
 */
class ServiceFactory(val index: Int) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> Moshi.Builder().build()
        1 -> PlayerSpeedAdapter()
        2 -> PlayerResolutionAdapter(0)
        3 -> RemoteConfig
        4 -> LinkedHashMap<Any, Any>()
        5 -> CompositeDisposable()
        6 -> RemoteConfig.topOnConfig.value as AdLoadManager
        7 -> LinkedHashMap<Any, Any>()
        8 -> AdLoadManager()
        9 -> CompositeDisposable()
        10 -> CloudBookModelJsonAdapter(Moshi.Builder().build())
        11 -> RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
        12 -> AppConfig(AppDataProvider.searchStore)
        // Runs for its side effect: it asks ReactiveCache to refresh "refresh_balance" only when
        // the store has a current user, then returns Unit.
        13 -> {
            if (AppDataProvider.store.currentUser != null) {
                ReactiveCache.invalidate("refresh_balance")
            }
            Unit
        }
        14 -> l0_2()
        15 -> listOf("search_results_native")
        // Maps each directionality's integer value to its enum constant.
        16 -> CharDirectionality.values().associateBy { it.value }
        17 -> AdLoadManager()
        18 -> l0_2()
        19 -> ClipboardNdlManager()
        20 -> Unit
        21 -> Unit
        22 -> Moshi.Builder().build()
        else -> l0_2()
    }
}
