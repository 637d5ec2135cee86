package ge

/**
 * One offline H5 package: its update time, name, download URL and size, and where it was stored
 * (null until it is).
 */
data class OfflineModel(
    val updateTime: Int,
    val name: String,
    val url: String,
    val size: Long,
    val filePath: String?
)
