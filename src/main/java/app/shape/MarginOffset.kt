package app.shape

/**
 * How far a highlight's anchor view is moved from where its rules place it, in pixels: start and
 * top move it toward the end and bottom, end and bottom move it back.
 */
data class MarginOffset(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
