package com.facebook.appevents

import android.content.res.Resources

/**
 * The app's dp-to-pixel helper (its name is the one the tree calls it by), on the system display metrics.
 */
object g_2 {
    /** dp in pixels, as a float. */
    @JvmStatic
    fun d(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    /** dp in whole pixels, rounded. */
    @JvmStatic
    fun a(dp: Int): Int = (d(dp) + 0.5f).toInt()
}
