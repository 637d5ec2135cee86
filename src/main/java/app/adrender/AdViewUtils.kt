package app.adrender

import android.content.Context

/** Sizes for the ad layouts. */
object AdViewUtils {
    /** [dp] in pixels of [context]'s screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
