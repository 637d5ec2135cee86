package group.deny.ad.topon

/** Loads the ads of one page through the shared ad cache. */
class AdPageLoader(val page: String, private val manager: AdLoadManager) {
    fun load() {
        manager.pageToGroup[page]?.let { manager.preload(page, it) }
    }
}
