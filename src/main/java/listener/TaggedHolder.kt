package listener

import android.view.View
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.cylemex.app.ui.mine.MineFragment

/**
 * The Mine tab's native banner ad events ([kind] 19) for [placementId]: the ad container shows
 * while an ad is loaded and hides when none loads or the user closes it.
 */
class TaggedHolder(val placementId: String, val fragment: MineFragment, val kind: Int) : ATBannerListener {
    private fun showContainer(show: Boolean) {
        if (fragment.isBindingNull()) return
        fragment.binding.adContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onBannerLoaded() = showContainer(true)

    override fun onBannerFailed(error: AdError?) = showContainer(false)

    override fun onBannerClicked(info: ATAdInfo?) {}

    override fun onBannerShow(info: ATAdInfo?) {}

    override fun onBannerClose(info: ATAdInfo?) = showContainer(false)

    override fun onBannerAutoRefreshed(info: ATAdInfo?) {}

    override fun onBannerAutoRefreshFail(error: AdError?) {}
}
