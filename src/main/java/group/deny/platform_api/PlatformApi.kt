package group.deny.platform_api

/**
 * The platforms whose services the app uses (a store with its push, advertising-id and billing
 * services), by name, e.g. "Google". The app registers each one at start.
 */
object PlatformApi {
    val platforms: MutableMap<String, Platform> = LinkedHashMap()

    fun register(platform: Platform) {
        platforms[platform.name] = platform
    }
}
