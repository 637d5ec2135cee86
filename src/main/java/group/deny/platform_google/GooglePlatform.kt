/*
 * The name "Google" is this platform's key in PlatformApi; the advertising id comes from calling
 * readAdvertisingIdInfo on the given context.
 */
package group.deny.platform_google

import android.content.Context
import group.deny.platform_api.AdvertisingIdResult
import group.deny.platform_api.Platform

/** The Google platform: Play services' advertising id. */
object GooglePlatform : Platform {
    override val name: String = "Google"

    override suspend fun advertisingId(context: Context): AdvertisingIdResult = context.readAdvertisingIdInfo()
}
