package group.deny.platform_google

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.cylemex.app.CyleMexApp

class FirebaseAnalyticsHolder(context: CyleMexApp) {

    /**
     * getInstance hands back one shared instance, built from the application context.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    /** The event logger the screens use: this holder. */
    val tracker: FirebaseAnalyticsHolder
        get() = this

    /** Logs [name] with [params] to Firebase Analytics. */
    fun logEvent(params: Bundle?, name: String) {
        analytics.logEvent(name, params)
    }
}
