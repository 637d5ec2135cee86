/*
 * Reads the advertising ID and limit-ad-tracking flag from Play services; any exception yields an
 * empty ID with tracking not limited.
 */
package group.deny.platform_google

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import group.deny.platform_api.AdvertisingIdResult

internal suspend fun Context.readAdvertisingIdInfo(): AdvertisingIdResult =
    try {
        AdvertisingIdClient.getAdvertisingIdInfo(this).let {
            // A null ID becomes an empty string.
            AdvertisingIdResult(it.id.orEmpty(), it.isLimitAdTrackingEnabled)
        }
    } catch (e: Exception) {
        e.message
        AdvertisingIdResult("", false)
    }
