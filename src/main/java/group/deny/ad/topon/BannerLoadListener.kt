/*
 * Relays one banner's load result: a load or a failure becomes the cached entry's state, and the
 * same state is posted to the shared banner LiveData together with the page name.
 */
package group.deny.ad.topon

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/** Follows one cached banner's load: its entry's state and the shared banner state of [page]. */
class BannerLoadListener(
    private val page: String,
    private val entry: BannerAdState,
    private val manager: AdLoadManager
) : ATBannerListener {

    override fun onBannerLoaded() = update(LoadingState.LOADED)

    override fun onBannerFailed(error: AdError?) = update(LoadingState.FAILED)

    /**
     * Clicks, shows, closes and refreshes leave the entry's state as it is.
     */
    override fun onBannerClicked(info: ATAdInfo?) {}

    override fun onBannerShow(info: ATAdInfo?) {}

    override fun onBannerClose(info: ATAdInfo?) {}

    override fun onBannerAutoRefreshed(info: ATAdInfo?) {}

    override fun onBannerAutoRefreshFail(error: AdError?) {}

    /**
     * A FAILED entry is dropped by the next preload of its group, which then loads a new banner.
     */
    private fun update(state: LoadingState) {
        entry.updateState(state)
        manager.bannerState.postValue(Pair(page, state))
    }
}
