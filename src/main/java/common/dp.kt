package common

import android.content.Context

/** This many dp in whole pixels on context's display. */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
