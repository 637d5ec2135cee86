package androidx.databinding

import compat.TimeValidator
import java.util.Calendar

/**
 * App date helpers under the name the tree calls them by (not part of the data-binding library),
 * on the device's calendar; [b] caches the installation id that AppUtils keeps in its IDENTITY file.
 */
object g_2 {
    @JvmField
    var b: String? = null

    /** Midnight (local time) of the day [time] (ms) falls on. */
    @JvmStatic
    fun l(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** Whether the two times (ms) fall on the same local day. */
    @JvmStatic
    fun m(first: Long, second: Long): Boolean = l(first) == l(second)

    /** Whether [time] (ms) falls on today (the app's isSameDay check). */
    @JvmStatic
    fun n(time: Long): Boolean = TimeValidator.isSameDay(time)
}
