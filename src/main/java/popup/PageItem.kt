package popup

/**
 * One page's popups: position ("enter", "foreground", "exit", ...) to detail. With [fetchRemote]
 * the page's popups are fetched again when the page opens.
 */
class PageItem(
    val fetchRemote: Boolean,
    val details: Map<String, ItemDetail>,
)
