package tracking

/** The recommendation id the current feed was served under, reported with item clicks. */
object TrackingIds {
    @JvmStatic
    var current: String? = null

    @JvmStatic
    fun currentId(): String? = current
}
