package app.model

/**
 * A drama the user collected or watched: the episode and second reached, the section, the drama
 * id and when it was saved.
 */
data class CollectEntry(
    val episode: Int,
    val progress: Int,
    val sectionId: Int,
    val id: Long,
    val watchTime: Long
) {
    val dramaId: Long
        get() = id

    val dramaEps: Int
        get() = episode

    val dramaSecond: Int
        get() = progress

    val updateTime: Long
        get() = watchTime

    /** The episode, as the record reports name it. */
    val chapterId: Int
        get() = episode

    val chapterIndex: Int
        get() = episode
}
