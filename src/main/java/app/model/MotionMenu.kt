package app.model

/** An entry of the mine screen's menu, with its icon, link and colours. */
data class MotionMenu(
    val name: String,
    val icon: String,
    val type: Int,
    val url: String,
    val title: String,
    val sort: Int,
    val bgColor: String,
    val desc: String,
    /** "up" for the upper menu row; anything else goes to the lower one. */
    val position: String = ""
) {
    val iconUrl: String
        get() = icon

    /** The badge kind: 1 a dot, 2 and 3 a text badge, anything else none. */
    val badge: Int
        get() = type

    val badgeText: String
        get() = desc

    val badgeColor: String
        get() = bgColor
}