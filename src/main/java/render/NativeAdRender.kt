/*
 * Builds the custom view the ad SDK asks for. It inflates the native-ad layout and fills the
 * title, description and call-to-action views it finds with the ad material's text. Each filled
 * view is registered in the prepare info both in its role and as a click target. The close view is
 * set, and the ad is prepared before the view is returned.
 */
package render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNativeAdCustomRender
import com.anythink.core.api.ATNativeAdInfo
import com.novelyouth.app.R

/**
 * Draws the Mine tab's native banner ad in the app's native-ad layout: title, description and
 * call to action, each clickable, and the close button.
 */
class NativeAdRender(val context: Context) : ATNativeAdCustomRender {
    override fun getMediationViewFromNativeAd(nativeAdInfo: ATNativeAdInfo?, adInfo: ATAdInfo?): View? {
        // With no ad info there is no view to build, and null goes back to the SDK.
        if (nativeAdInfo == null) return null
        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_feed_native_ad, null, false)
        val material = nativeAdInfo.adMaterial
        val prepareInfo = ATNativeAdInfo.AdPrepareInfo()
        val clickViews = ArrayList<View>()
        // Each view is optional: a layout without that id leaves that part unfilled and
        // unregistered instead of failing.
        view.findViewById<TextView?>(R.id.native_ad_title)?.let {
            it.text = material.title
            prepareInfo.setTitleView(it)
            clickViews.add(it)
        }
        view.findViewById<TextView?>(R.id.native_ad_desc)?.let {
            it.text = material.descriptionText
            prepareInfo.setDescView(it)
            clickViews.add(it)
        }
        view.findViewById<TextView?>(R.id.native_ad_install_btn)?.let {
            it.text = material.callToActionText
            prepareInfo.setCtaView(it)
            clickViews.add(it)
        }
        prepareInfo.setClickViewList(clickViews)
        view.findViewById<View?>(R.id.native_ad_close)?.let { prepareInfo.setCloseView(it) }
        nativeAdInfo.prepare(prepareInfo)
        return view
    }
}
