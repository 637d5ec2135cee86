package app.adrender

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Sizes an ad's main image once its layout has a width: the [layoutParams] that the image gets take
 * the layout's width and the image's [imageWidth]:[imageHeight] ratio (600:1024 when it is not
 * known or not landscape), then the listener removes itself.
 */
class MainImageLayoutListener(
    private val adLayout: View,
    private val context: Context,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val layoutParams: FrameLayout.LayoutParams
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val width = adLayout.width
        if (width <= 0) return
        adLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val mediaWidth = width - AdViewUtils.dpToPx(context, 10.0f)
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = if (imageWidth > 0 && imageHeight > 0 && imageWidth > imageHeight) {
            mediaWidth * imageHeight / imageWidth
        } else {
            mediaWidth * 600 / 1024
        }
        adLayout.requestLayout()
    }
}
