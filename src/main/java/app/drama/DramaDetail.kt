package app.drama

import com.bytedance.sdk.shortplay.api.ShortPlay

data class DramaDetail(
    val shortPlay: ShortPlay,
    val index: Int,
    val second: Int,
    val updateTime: Long
) {
    /**
     * True once index reaches the total, e.g. total 20 and index 20.
     */
    val hasEnded = shortPlay.total <= index

    /** The episode reached (index) and the second reached in it (second). */
    val episode: Int
        get() = index

    val progress: Int
        get() = second
}
