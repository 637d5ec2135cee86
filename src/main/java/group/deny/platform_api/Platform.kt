package group.deny.platform_api

import android.content.Context

/** One platform's services. */
interface Platform {
    val name: String

    /** The device's advertising id on this platform, and whether the user limits ad tracking. */
    suspend fun advertisingId(context: Context): AdvertisingIdResult
}
