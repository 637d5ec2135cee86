package popup

/**
 * The server's popup configuration for the signed-in user: per page name ("APP", "exit" pages and
 * the screens in DialogTypeRegistry) the popups that may show there. [expireTime] is in seconds.
 */
class PageData(
    var expireTime: Long = 0L,
    val pages: MutableMap<String, PageItem> = LinkedHashMap(),
) {
    /** The user the data was fetched for. */
    var userId: Int = 0

    /** The user the data belongs to, compared with the current one before it is reused. */
    val balance: Int
        get() = userId
}
