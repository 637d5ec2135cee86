package adconfig

/**
 * One page's ad placement as the server configures it and the ads_config table stores it:
 * [page] is the app's slot ("openscreen", "home_native", "new_chapter", ...), [id] the ad
 * network's placement id. A page may show an ad when [showNum] is not 0 and [interval] seconds
 * have passed since [lastShowTime] (milliseconds).
 */
data class AdConfig(
    val id: String,
    val platform: String,
    val page: String,
    val pageTitle: String,
    val desc: String,
    val reward: Int,
    val showNum: Int,
    val interval: Int,
    val lastShowTime: Long,
    val totalNum: Int,
    val versionId: Int,
    val pageId: Int,
    val advertisType: Int,
    val nextAdIntervalTime: Int,
    val loopUnit: String,
    val loopNum: Int
) {
    /** The slot name, as the placement code calls it. */
    val placement: String
        get() = page
}
