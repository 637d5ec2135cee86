package group.deny.platform_api

/** An advertising id ("" when there is none) and whether the user limits ad tracking. */
data class AdvertisingIdResult(val id: String, val isLimitAdTrackingEnabled: Boolean)
