package useraction

/** A user-action value in the domain layer: [key] and [value] of the action [id]. */
class UserAction {
    var id: Int = 0
    var key: String = ""
    var value: String = ""
}
