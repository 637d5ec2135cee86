package group.deny.app.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Whether the user allows ad tracking; false if the advertising ID info can't be read.
 */
internal fun isAllowTrack(context: Context): Boolean {
    return try {
        // This call blocks and must not run on the main thread.
        val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // Limit-ad-tracking on means tracking is not allowed, so the flag is inverted.
        !info.isLimitAdTrackingEnabled
    } catch (ignored: Exception) {
        false
    }
}
