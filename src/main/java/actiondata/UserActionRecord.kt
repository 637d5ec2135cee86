package actiondata

/** A stored user-action value: [key] and [value] of the action [id]. */
class UserActionRecord(val id: Int, val key: String, val value: String)
