/*
 * Reacts to the search hint screen's banner ad: only a failed load acts, hiding the ad container
 * in the view of the fragment held in target, and every other callback does nothing.
 */
package callbacks

import android.view.View
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.cylemex.app.ui.search.hint.SearchHintFragment

/** The search hints' banner listener: a banner that fails to load takes its container away. */
class CallbackHub : ATBannerListener {
    var target: SearchHintFragment? = null

    override fun onBannerLoaded() {}

    override fun onBannerFailed(error: AdError?) {
        // While target is null or its fragment has no view yet, a failure changes nothing.
        target?.view?.findViewById<View>(com.novelyouth.app.R.id.ad_container)?.visibility = View.GONE
    }

    override fun onBannerClicked(info: ATAdInfo?) {}

    override fun onBannerShow(info: ATAdInfo?) {}

    override fun onBannerClose(info: ATAdInfo?) {}

    override fun onBannerAutoRefreshed(info: ATAdInfo?) {}

    override fun onBannerAutoRefreshFail(error: AdError?) {}
}
