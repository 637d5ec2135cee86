package popup

import app.model.Book

/**
 * One server-driven popup. [dialogType] picks the renderer (1-3 view holder layouts, 4 book list,
 * 5 top dialog, 6 book carousel); [startTime]/[endTime] are seconds; [frequencyType] 1 shows once,
 * 2 again after [interval] seconds.
 */
class ItemDetail(
    val id: Int = 0,
    val dialogType: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val frequencyType: Int = 0,
    val interval: Long = 0L,
    val title: String = "",
    val desc: String = "",
    val checkText: String = "",
    val coverUrl: String = "",
    val link: String = "",
    val className: String = "",
    val sectionName: String = "",
    val pageName: String = "",
    val books: List<Book> = emptyList(),
    val cancelArea: List<Float> = emptyList(),
    val confirmArea: List<Float> = emptyList(),
) {
    /** The body text, as the view-holder layouts name it. */
    val content: String get() = desc

    /** The confirm button text. */
    val buttonText: String get() = checkText

    /** The cover or full image. */
    val imageUrl: String get() = coverUrl

    /** The analytics fields, as the view-holder layouts name them. */
    val trackType: String get() = className
    val trackSource: String get() = sectionName
    val trackExtra: String get() = pageName
}
