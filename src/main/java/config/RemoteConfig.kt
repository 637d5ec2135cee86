package config

import group.deny.ad.topon.TopOnAdManager
import kv.KeyValueStore

/**
 * The app's remote-driven settings: the key-value store the synced values are kept in, and the ad
 * placement id configured for a page (null while the page has none).
 */
object RemoteConfig {
    @JvmStatic
    fun getInstance(): KeyValueStore = KeyValueStore.getInstance()

    /** The placement id of [page], e.g. "search_native". */
    @JvmStatic
    fun get(page: String): String? = TopOnAdManager.instance.placementIds[page]

    @JvmStatic
    fun getString(page: String): String? = get(page)

    @JvmStatic
    fun placementId(page: String): String? = get(page)
}
