package popup

/** When the popup [id] was last shown, in seconds; 0 when it never was. */
class ShowTimeRecord(val id: Int, val lastShowTime: Long)
