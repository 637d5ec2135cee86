package app.entity

/** When the user-action dialog id was last shown (seconds) and whether its float was closed. */
data class ShowTimeEntity(val id: Int, val showTime: Int, val floatDialogClose: Boolean)
