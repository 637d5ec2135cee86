/*
 * Builds the screen in code: a full-size ATNativeView with a Close button pinned to the top right.
 * It then looks up this placement's cached ad through the lazy ad delegate. When that ad is
 * present and valid, it renders the ad's media view into the ATNativeView and registers it for
 * clicks. The ad is held in a field from onCreateView until onDestroyView, where it is destroyed
 * and cleared, so each view creation pairs with one teardown.
 */
package nativead

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.work.impl.o_2
import app.callbacks.ClickDispatcher
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import group.deny.ad.topon.AdFragmentLazy
import group.deny.ad.topon.NativeAdState

/**
 * A full-screen native ad of the ad page in the "ad_page_key" argument (for example
 * "quitplayer_fullscreen_native"), with a Close button that leaves the screen. With no ad ready the
 * screen closes at once.
 */
class NativeAdFragment : Fragment() {
    /**
     * Empty when the arguments or the key are missing.
     */
    val placementId: String
        get() = arguments?.getString("ad_page_key").orEmpty()

    @Suppress("UNCHECKED_CAST")
    private val adDelegate = AdFragmentLazy(this, o_2(this, 24) as () -> Any?)
    private var nativeAd: NativeAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val adView = ATNativeView(context)
        root.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = Button(context).apply {
            text = "Close"
            setOnClickListener(ClickDispatcher(this@NativeAdFragment, 21))
        }
        root.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        ))
        // The safe cast yields null when the entry is missing or is not a NativeAdState, and that
        // takes the same closing path as an invalid ad.
        val ad = (adDelegate.value.getAdEntry(placementId) as? NativeAdState)?.nativeAd
        if (ad == null || !ad.isValid) {
            // finish only schedules the activity's end, so the partly built root is still
            // returned; nativeAd stays null, and onDestroyView has nothing to destroy.
            requireActivity().finish()
            return root
        }
        nativeAd = ad
        val renderView = FrameLayout(context)
        // The media view fills renderView and is the only view handed to setClickViewList.
        val media = ad.adMaterial.getAdMediaView(renderView)
        renderView.addView(media, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val prepareInfo = ATNativePrepareInfo().apply { setClickViewList(listOf(media)) }
        ad.renderAdContainer(adView, renderView)
        ad.prepare(adView, prepareInfo)
        return root
    }

    override fun onDestroyView() {
        // Clearing the field after destroy keeps a later onDestroyView from destroying the same ad
        // twice.
        nativeAd?.destory()
        nativeAd = null
        super.onDestroyView()
    }
}
