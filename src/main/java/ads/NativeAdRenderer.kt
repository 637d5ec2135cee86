/*
 * Fills up to three slots of the given layout from the material: the title, the icon and the main
 * media. Each slot is looked up by id and skipped when the layout lacks it; an empty slot is
 * hidden, a filled one joins the click list. The close view and the finished list go to
 * prepareInfo, so only views shown on screen are clickable.
 */
package ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.novelyouth.app.R

/**
 * Draws a native ad's material into the feed's ad layout: the title, the icon and the main media,
 * each hidden when the material has none, and registers what was shown as the ad's click views.
 */
object NativeAdRenderer {
    fun render(context: Context, material: ATNativeMaterial, renderView: View, prepareInfo: ATNativePrepareInfo) {
        val clickViews = ArrayList<View>()
        renderView.findViewById<TextView?>(R.id.native_ad_title)?.let { title ->
            val text = material.title
            if (text.isNullOrEmpty()) {
                title.visibility = View.GONE
            } else {
                title.text = text
                title.visibility = View.VISIBLE
                clickViews.add(title)
            }
        }
        renderView.findViewById<FrameLayout?>(R.id.native_ad_image)?.let { icon ->
            icon.removeAllViews()
            // The SDK's own icon view is used first; only without it is an image view built from
            // the icon url, and a null or empty url hides the slot.
            val iconView = material.adIconView ?: material.iconImageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                ATNativeImageView(context).also { it.setImage(url) }
            }
            if (iconView == null) {
                icon.visibility = View.GONE
            } else {
                (iconView.parent as? ViewGroup)?.removeView(iconView)
                // A view can have only one parent, so it is detached from any earlier one first;
                // addView would throw otherwise.
                icon.addView(iconView)
                icon.visibility = View.VISIBLE
                clickViews.add(iconView)
            }
        }
        renderView.findViewById<FrameLayout?>(R.id.native_ad_content_image_area)?.let { media ->
            media.removeAllViews()
            val mediaView = material.getAdMediaView(media) ?: material.mainImageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                ATNativeImageView(context).also { it.setImage(url) }
            }
            if (mediaView == null) {
                media.visibility = View.GONE
            } else {
                (mediaView.parent as? ViewGroup)?.removeView(mediaView)
                media.addView(mediaView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                media.visibility = View.VISIBLE
                clickViews.add(mediaView)
            }
        }
        renderView.findViewById<View?>(R.id.native_ad_close)?.let { prepareInfo.setCloseView(it) }
        prepareInfo.setClickViewList(clickViews)
    }
}
