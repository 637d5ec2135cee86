package adconfig

/**
 * The server's H5 configuration: [md5] changes with the content, [intervalTime] is the time
 * between requests, [cycleTime] the length of a period in seconds, [blockImage] turns images off.
 */
class H5Configs(
    val md5: String,
    val intervalTime: Int,
    val cycleTime: Int,
    val blockImage: Boolean,
    val configs: List<H5Config>
)
