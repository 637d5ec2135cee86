/*
 * Relays ad loading states and page configs to registered AdLoadCallback listeners and serves ads
 * for each page from one AdLoadManager. onAttach marks every host page NONE. It then observes the
 * manager's four state LiveData streams, each storing the state in loadingStates before notifying
 * listeners. It also merges configs from the shared view model's subject into the manager on the
 * main thread. onDetach drops listeners and subscriptions. hasAvailableAd and showInterstitial go
 * through the manager's page, group and config maps.
 */
package group.deny.ad.topon

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.model.c_2
import com.anythink.core.api.ATShowConfig
import com.cylemex.app.ui.player.AdUnlockCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AdDelegateFragment : Fragment() {

    private val disposables by lazy { CompositeDisposable() }

    /**
     * The view model is scoped to this fragment and built with the activity's application factory.
     */
    private val sharedViewModel by viewModels<AdsDelegateViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    private val adsViewModel by lazy { AdLoadManager() }
    private val pageLoaders by lazy { mutableMapOf<String, AdPageLoader>() }
    /**
     * The ad pages of the host: the "pages" argument, or an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val pages: Lazy<ArrayList<String>> = lazy(AdDelegateInvoker(this, 1) as () -> ArrayList<String>)
    private val loadingStates by lazy { mutableMapOf<String, LoadingState>() }

    val viewModel: AdLoadManager
        get() = adsViewModel

    val listeners = ArrayList<AdLoadCallback>()

    /**
     * 注册广告加载状态的观察，并订阅 ViewModel 的事件
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Seeding runs before the observers are attached, so every host page has a state even if
        // no event ever arrives for it.
        pages.value.forEach {
            loadingStates[it] = LoadingState.NONE
        }
        // The fragment is the lifecycle owner, so LiveData stops delivering once it is destroyed.
        viewModel.defaultState.observe(this) { (page, state) ->
            loadingStates[page] = state
            notifyState(page, state)
        }
        viewModel.interstitialState.observe(this) { (page, state) ->
            loadingStates[page] = state
            notifyState(page, state)
        }
        viewModel.bannerState.observe(this) { (page, state) ->
            loadingStates[page] = state
            notifyState(page, state)
        }
        viewModel.nativeState.observe(this) { (page, state) ->
            loadingStates[page] = state
            notifyState(page, state)
        }
        disposables.add(
            sharedViewModel.loadSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { }
                .subscribe()
        )
        disposables.add(
            sharedViewModel.configSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    val config = result.getOrNull() ?: return@doOnNext
                    // putAll replaces any existing config for the same page key.
                    viewModel.pageConfigs.putAll(config)
                    listeners.forEach { it.onAdInfo(config) }
                }
                .subscribe()
        )
    }

    override fun onDetach() {
        super.onDetach()
        listeners.clear()
        // clear disposes the subscriptions but keeps the composite usable, so a later onAttach can
        // add new ones.
        disposables.clear()
    }

    /** Tells the listeners how the ad of [page] is loading. */
    private fun notifyState(page: String, state: LoadingState) {
        // NONE updates loadingStates in the observers but reaches no listener.
        when (state) {
            LoadingState.LOADING -> listeners.forEach { it.onAdLoading(page, state) }
            LoadingState.LOADED -> listeners.forEach { it.onAdLoaded(page, state) }
            LoadingState.FAILED -> listeners.forEach { it.onAdFailed(page, state) }
            LoadingState.NONE -> {}
        }
    }

    /** The page's ad loader: its placements and loads. */
    fun getAdLoader(): AdLoadManager = adsViewModel

    /**
     * 通知所有监听者广告已关闭
     */
    fun notifyAdDismissed() {
        listeners.forEach { it.onAdDismissed() }
    }

    /**
     * 获取该页面的广告Entry
     */
    fun getAdEntry(page: String): AdCacheEntry? {
        return adsViewModel.pollAd(page, true)
    }

    /**
     * 页面是否可以返回广告对象
     */
    fun hasAvailableAd(page: String): Boolean {
        with(viewModel) {
            // Lookup goes from page to group to the group's cached ads; a page with no group, or
            // an empty group name, has no ad.
            val group = pageToGroup[page]
            if (group.isNullOrEmpty()) {
                return false
            }
            // An entry counts only if it is ready, its page has a config, the interval has passed
            // and showNum is not 0; for example, interval 30 with the last show 10 s ago gives
            // 10000 < 30000, so the entry is skipped.
            val count = groupToAds[group]?.count { entry ->
                if (!entry.isReady()) return@count false
                val config = pageConfigs[page] ?: return@count false
                // 距上次展示未超过间隔（秒）时不可用
                if (System.currentTimeMillis() - config.lastShowTime < config.interval * 1000L) {
                    return@count false
                }
                // Only a showNum of exactly 0 blocks the ad; any other value, negative included,
                // lets it through.
                config.showNum != 0
            } ?: 0
            return count > 0
        }
    }

    /**
     * 展示章节插屏广告
     */
    fun showInterstitial(callback: AdUnlockCallback) {
        // Only an InterstitialAdState entry is used; a polled entry of any other type is consumed
        // without being shown or counted.
        viewModel.pollAd("new_chapter", true)?.let {
            if (it is InterstitialAdState) {
                it.interstitialAd?.let { ad ->
                    ad.setAdListener(c_2(this, callback, false))
                    // If the ad is not ready it only starts loading, so nothing is shown on this
                    // call.
                    if (ad.isAdReady) {
                        ad.show(
                            requireActivity(),
                            ATShowConfig.Builder()
                                .build()
                        )
                    } else {
                        ad.load()
                    }
                }
                // The show count drops for every InterstitialAdState entry, even when
                // interstitialAd is null or only a load was started.
                sharedViewModel.decrementAdConfigShowNum("new_chapter")
            }
        }
    }


}
