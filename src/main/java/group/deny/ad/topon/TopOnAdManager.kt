package group.deny.ad.topon

import adconfig.AdPlacement
import app.ads.AdsRepository
import app.callbacks.CallbackDispatcher2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's ad placements: page to placement id ([placementIds]) and page to config
 * ([placementConfigs]), refilled from the stored ads config each time it changes (the placement
 * writer, CallbackDispatcher2 kind 15, also stores the splash placement and preloads every page).
 */
class TopOnAdManager {
    var placements: List<AdPlacement> = emptyList()
    val placementIds: MutableMap<String, String> = ConcurrentHashMap()
    val placementConfigs: Lazy<MutableMap<String, AdPlacement>> = lazy { ConcurrentHashMap<String, AdPlacement>() }
    val loaded = LoadedFlag()
    private var subscription: Disposable? = null

    /** Follows the current user's stored ads config. */
    fun start(repository: AdsRepository) {
        subscription?.dispose()
        subscription = repository.observeAdsConfigs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ CallbackDispatcher2(this, 15).invoke(it) }, { it.printStackTrace() })
    }

    /** Preloads [placement]'s ad into the shared cache. */
    fun load(placement: AdPlacement) {
        ads.RemoteConfig.topOnConfig.value.preload(placement.page, placement.id)
    }

    /** Whether the placements have been read at least once. */
    class LoadedFlag {
        private val subject = BehaviorSubject.createDefault(false)

        val value: Boolean
            get() = subject.value == true

        fun update(value: Boolean) {
            subject.onNext(value)
        }

        fun observe(): Observable<Boolean> = subject.hide()
    }

    companion object {
        @JvmStatic
        val instance: TopOnAdManager by lazy { TopOnAdManager() }
    }
}
