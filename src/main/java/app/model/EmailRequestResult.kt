package app.model

/** The outcome of an email request: the server code (0 success) and its message. */
data class EmailRequestResult(val code: Int, val message: String) {
    val desc: String
        get() = message
}
