package pages

/**
 * The screens that take server popups: fragment simple name to the page name the popup
 * configuration uses.
 */
object DialogTypeRegistry {
    @JvmField
    val pageTypes: Map<String, String> = mapOf(
        "DiscoverFragment" to "home",
        "CollectFragment" to "library",
        "MineFragment" to "mine",
        "HistoryFragment" to "history",
        "SearchHintFragment" to "search",
        "NotificationFragment" to "notification",
        "DramaPlayFragment" to "player",
    )
}
