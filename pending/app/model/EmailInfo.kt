package app.model

/** The signed-in account's details: user id, nick name, email and balance. */
data class EmailInfo(val userId: Int, val nickName: String, val email: String, val balance: Int = 0) {
    val id: Int
        get() = userId
}
