package adconfig

/**
 * One H5 page in the H5 rotation: it may be shown [showNum] more times in the current period
 * ([maxShowNum] per period), and the next one is picked after [minInterval] to [maxInterval]
 * seconds.
 */
data class H5Config(
    val id: Int,
    val link: String,
    val showNum: Int,
    val maxShowNum: Int,
    val minInterval: Int,
    val maxInterval: Int,
    val clickPro: Int,
    val resumePro: Int,
    val rules: List<Any?>
)
