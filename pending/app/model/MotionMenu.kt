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
    val desc: String
)
