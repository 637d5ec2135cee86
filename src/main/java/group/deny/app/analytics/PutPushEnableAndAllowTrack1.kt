/*
 * Reads the ad-tracking permission on the IO dispatcher, then sends it as the is_allow_track
 * profile property. Nothing is sent when sensorsApi is null. A JSON error is only printed.
 */
package group.deny.app.analytics

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Stores whether ad tracking is allowed as the `is_allow_track` profile property.
 */
internal suspend fun putPushEnableAndAllowTrack(context: Context) {
    withContext(Dispatchers.IO) { isAllowTrack(context) }.let { isAllowTrack ->
        try {
            val properties = JSONObject()
            properties.put("is_allow_track", isAllowTrack)
            SensorsAnalytics.sensorsApi?.profileSet(properties)
        } catch (ignored: JSONException) {
            ignored.printStackTrace()
        }
    }
}
