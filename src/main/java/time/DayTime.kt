package time

import java.util.Calendar

/** Day boundaries in the device's time zone. */
object DayTime {
    /** The first millisecond of the day that holds timeMillis. */
    @JvmStatic
    fun startOfDay(timeMillis: Long): Long {
        val day = Calendar.getInstance()
        day.timeInMillis = timeMillis
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis
    }
}
