package group.deny.ad.topon

import adconfig.AdConfig
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.model.e
import app.common.UserDao
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import group.deny.app.analytics.Analytics

/**
 * A page's view of the shared ad cache. Pages map to placement groups (the placement id, from
 * TopOnAdManager); each group keeps its loaded ads, of which [pollAd] hands out one and starts
 * loading the next. Load states go out through the shared LiveData of each format.
 */
class AdLoadManager {

    /** Page to placement group (the placement id). */
    val pageToGroup: MutableMap<String, String>
        get() = TopOnAdManager.instance.placementIds

    /** Page to placement id, as the pages look a placement up. */
    val placements: Map<String, Any?>
        get() = pageToGroup

    /** Placement group to its cached ads. */
    val groupToAds: MutableMap<String, MutableList<AdCacheEntry>>
        get() = cache

    /** This page host's configs, page to config, as the ad view model last sent them. */
    val pageConfigs: MutableMap<String, AdConfig> = mutableMapOf()

    val defaultState: MutableLiveData<Pair<String, LoadingState>>
        get() = sharedDefaultState
    val interstitialState: MutableLiveData<Pair<String, LoadingState>>
        get() = sharedInterstitialState
    val bannerState: MutableLiveData<Pair<String, LoadingState>>
        get() = sharedBannerState
    val nativeState: MutableLiveData<Pair<String, LoadingState>>
        get() = sharedNativeState

    /** The native load state, which the native load listener posts to. */
    val loadState: MutableLiveData<Pair<String, LoadingState>>
        get() = sharedNativeState

    /**
     * Takes a ready ad of [page]'s group out of the cache, or null when none is ready; with
     * [reload] another one starts loading for the next request.
     */
    fun pollAd(page: String, reload: Boolean): AdCacheEntry? {
        val group = pageToGroup[page] ?: return null
        val entries = groupToAds[group]
        val ready = entries?.let {
            synchronized(it) { it.firstOrNull { entry -> entry.isReady() }?.also { entry -> it.remove(entry) } }
        }
        if (reload) {
            preload(page, group)
        }
        return ready
    }

    /** Loads an ad for [page] under [placementId] (see [preload]). */
    fun loadAd(page: String, placementId: String) = preload(page, placementId)

    /**
     * Starts loading one ad for [page] under [placementId] unless one is loading or ready: an
     * interstitial for the chapter-unlock page, a banner for a "_banner" page, a native ad for the
     * others. The splash ad is loaded by the splash screen itself.
     */
    fun preload(page: String, placementId: String) {
        if (page == SPLASH_PAGE) return
        val entries = groupToAds.getOrPut(placementId) { mutableListOf() }
        synchronized(entries) {
            entries.removeAll { it.state == LoadingState.FAILED }
            if (entries.any { it.state == LoadingState.LOADING || it.isReady() }) return
        }
        val context = Analytics.mContext
        val now = System.currentTimeMillis()
        if (page.endsWith(BANNER_SUFFIX)) {
            val state = BannerAdState(LoadingState.LOADING, now)
            val banner = ATBannerView(context)
            banner.setPlacementId(placementId)
            banner.setBannerAdListener(BannerLoadListener(page, state, this))
            state.bannerView = banner
            synchronized(entries) { entries.add(state) }
            bannerState.postValue(Pair(page, LoadingState.LOADING))
            banner.loadAd()
        } else if (page in INTERSTITIAL_PAGES) {
            val state = InterstitialAdState(LoadingState.LOADING, now)
            val interstitial = ATInterstitial(context, placementId)
            interstitial.setAdListener(e(placementId, page, state, interstitial))
            synchronized(entries) { entries.add(state) }
            interstitialState.postValue(Pair(page, LoadingState.LOADING))
            interstitial.load()
        } else {
            val state = NativeAdState(LoadingState.LOADING, now)
            val native = ATNative(context, placementId, null)
            native.setAdListener(UserDao(page, placementId, state, native, this))
            synchronized(entries) { entries.add(state) }
            nativeState.postValue(Pair(page, LoadingState.LOADING))
            native.makeAdRequest()
        }
    }

    companion object {
        const val SPLASH_PAGE = "openscreen"
        val INTERSTITIAL_PAGES = setOf("new_chapter")
        const val BANNER_SUFFIX = "_banner"

        private val cache: MutableMap<String, MutableList<AdCacheEntry>> = java.util.concurrent.ConcurrentHashMap()
        private val sharedDefaultState = MutableLiveData<Pair<String, LoadingState>>()
        private val sharedInterstitialState = MutableLiveData<Pair<String, LoadingState>>()
        private val sharedBannerState = MutableLiveData<Pair<String, LoadingState>>()
        private val sharedNativeState = MutableLiveData<Pair<String, LoadingState>>()
    }
}
