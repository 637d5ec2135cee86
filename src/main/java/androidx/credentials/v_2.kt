package androidx.credentials

import android.net.Uri
import app.deeplink.UrlRouter

/**
 * The app's route checks for links (an app helper under this name, not part of the credentials
 * library).
 */
object v_2 {
    /**
     * Matches an in-app path against UrlRouter.routeRules: whether a rule matches, and whether
     * that rule needs a signed-in user.
     */
    @JvmStatic
    fun n(path: String): Pair<Boolean, Boolean> {
        for ((rule, needsLogin) in UrlRouter.routeRules) {
            if (rule.containsMatchIn(path)) return true to needsLogin
        }
        return false to false
    }

    /**
     * True when the router can open the link: an http(s) url, or an app ("novelyouth") link whose
     * path is one of the in-app routes.
     */
    @JvmStatic
    fun v(url: String): Boolean {
        val uri = try {
            Uri.parse(url.trim())
        } catch (e: Exception) {
            return false
        }
        if (uri.isOpaque) return false
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> !uri.host.isNullOrEmpty()
            "novelyouth" -> n(uri.path ?: "").first
            else -> false
        }
    }
}
