package group.deny.ad.topon

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A page's ad delegate: on first use it finds, or adds, the headless AdDelegateFragment in the
 * page's child fragments with the ad pages that [pages] returns, and registers the page for its
 * callbacks when the page is an AdLoadCallback.
 */
class AdFragmentLazy(private val host: Fragment, private val pages: () -> Any?) : Lazy<AdDelegateFragment> {
    private var fragment: AdDelegateFragment? = null

    override val value: AdDelegateFragment
        get() {
            val manager = host.childFragmentManager
            val delegate = fragment ?: (manager.findFragmentByTag(TAG) as AdDelegateFragment?)
                ?: AdDelegateFragment().also {
                    it.arguments = Bundle().apply {
                        val names = (pages() as? Iterable<*>)?.map { page -> page.toString() } ?: emptyList()
                        putStringArrayList("pages", ArrayList(names))
                    }
                    manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
                }
            fragment = delegate
            if (host is AdLoadCallback && host !in delegate.listeners) {
                delegate.listeners.add(host)
            }
            return delegate
        }

    override fun isInitialized(): Boolean = fragment != null

    companion object {
        const val TAG = "ad_delegate"
    }
}
