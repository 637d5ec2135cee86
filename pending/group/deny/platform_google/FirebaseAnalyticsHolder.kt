package group.deny.platform_google

import com.google.firebase.analytics.FirebaseAnalytics
import com.cylemex.app.CyleMexApp

class FirebaseAnalyticsHolder(context: CyleMexApp) {

    /**
     * getInstance hands back one shared instance, built from the application context.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
}
