/*
 * Lays out a horizontal row of ad images, one per URL, each with equal weight and with padding of
 * about 5dp. Each image's height comes from the screen width divided by the image count and scaled
 * by the given aspect ratio.
 */
package com.cylemex.app.ad

import android.content.Context
import android.widget.LinearLayout
import com.anythink.nativead.api.ATNativeImageView

class MultiImageView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Converts 5dp to pixels, rounding by adding 0.5; at density 3 this gives 15.5, truncated to
     * 15.
     */
    var padding = ((5 * context.resources.displayMetrics.density + 0.5f).toInt())
    fun addImages(imageList: List<String>, ratioWidth: Int, ratioHeight: Int) {
        // Old images are cleared so that repeated calls replace the row rather than extend it.
        removeAllViews()
        val size = imageList.size
        imageList.forEach { url ->
            val maxWidth = resources.displayMetrics.widthPixels
            val atNativeImageView = ATNativeImageView(context)
            atNativeImageView.setImage(url)
            atNativeImageView.setPadding(padding,padding,padding,padding)

            val layoutParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    maxWidth * 600 / size / 1024
                )

            // Integer math on screen width: 1080px, 3 images and a 16:9 ratio give 1080*9/3/16 =
            // 202; a non-positive ratio falls back to 600/1024, giving 210.
            layoutParams.height =
                if (ratioWidth > 0 && ratioHeight > 0) maxWidth * ratioHeight / size / ratioWidth else maxWidth * 600 / size / 1024
            layoutParams.weight = 1f
            addView(atNativeImageView, layoutParams)
        }
    }
}
