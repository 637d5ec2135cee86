/*
 * Turns a URL string into an in-app screen or an outside browser view. openUrl parses the URL,
 * rejects opaque ones and tags the query with source_page and source_book_id. navigate then sends
 * http links with host h5 or h5cdn to the app's web activity, sends other http links to any
 * browsable activity, and sends novelyouth links to the navigation action inside this package. It
 * returns false only for a novelyouth target that needs a signed-in user when none is present.
 * Launch failures are printed and still return true, as do URIs of any other scheme, which start
 * nothing.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.data.AppDataProvider
import com.cylemex.app.ui.web.ExternalWebActivity

class UrlRouter {
    companion object {
    /**
     * Each rule pairs a path pattern, anchored at the end, with a flag. The /darma/play pattern
     * takes one or two numeric segments, for example /darma/play/12 or /darma/play/12/3.
     */
    val routeRules = listOf(
        Regex("/darma/play/\\d+(?:/\\d+)?$") to false,
        Regex("/lottery$") to false,
        Regex("/notification$") to true,
        Regex("/notification/.*+$") to true,
        Regex("/search$") to false,
        Regex("/account/link$") to false,
        Regex("/settings$") to false,
        Regex("/account/info$") to false,
        Regex("/library$") to true
    )

        /**
         * Where the app's own H5 pages live: "https://h5/" and "https://h5cdn/" links open under it.
         * The system property h5.base.url points it at another server, such as a local stand-in.
         */
        val h5BaseUrl: String
            get() = System.getProperty("h5.base.url", "https://novelyouthh5.wownovel.net/v1/")

        /** [UrlRouter.openUrl] for callers that use the router without an instance. */
        fun openUrl(context: Context, url: String, sourcePage: String = "other"): Boolean =
            UrlRouter().openUrl(context, url, sourcePage)
    }

    fun navigate(context: Context, uri: Uri): Boolean {
        when {
            // The check runs on the trimmed text, so it matches https and any other scheme that
            // starts with http.
            uri.toString().trim().startsWith("http") -> {
                if (uri.host == "h5") {
                    val url = uri.toString().trim().replace(
                        "https://h5/",
                        h5BaseUrl,
                        ignoreCase = true
                    )
                    ExternalWebActivity.start(context, url)
                } else if (uri.host == "h5cdn") {
                    val url = uri.toString().trim().replace(
                        "https://h5cdn/",
                        h5BaseUrl,
                        ignoreCase = true
                    )
                    ExternalWebActivity.start(context, url)
                } else {
                    try {
                        // With no activity able to handle the link, startActivity throws
                        // ActivityNotFoundException, which the catch below prints and ignores.
                        context.startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = Uri.parse(uri.toString().trim())
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            uri.scheme == "novelyouth" -> {
                val path = uri.path ?: ""
                // The first value decides whether the path is kept or replaced by home. The second
                // decides whether the target needs a signed-in user.
                val (isVip, location) = androidx.credentials.v_2.n(path)
                val navUri: Uri = uri.buildUpon()
                    .scheme("novelyouth")
                    .authority("navigator")
                    .path(if (!isVip) "home" else path)
                    .build()
                // A userId of 0 or below means no user, so nothing starts and false reaches the
                // caller.
                if (location && AppDataProvider.userId <= 0) {
                    return false
                }
                try {
                    context.startActivity(Intent().apply {
                        action = "elritix.intent.action.NAVIGATION"
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = navUri
                        // Limits the custom action to activities of this app's own package.
                        setPackage(context.packageName)
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    fun openUrl(context: Context, url: String, sourcePage: String = "other"): Boolean {
        val uri = Uri.parse(url.trim())
        // Opaque URIs such as mailto:x have no hierarchical query, and getQueryParameter throws on
        // them, so they are turned away first.
        if (uri.isOpaque) {
            return false
        }
        val refer = uri.getQueryParameter("refer")
        // A refer query parameter takes the place of the sourcePage argument, and refer itself
        // also stays in the query. source_book_id is 0 on both branches.
        return if (refer != null) {
            navigate(
                context,
                uri.buildUpon()
                    .appendQueryParameter("source_page", refer)
                    .appendQueryParameter("source_book_id", "0").build()
            )
        } else {
            navigate(
                context,
                uri.buildUpon()
                    .appendQueryParameter("source_page", sourcePage)
                    .appendQueryParameter("source_book_id", "0").build()
            )
        }
    }
}
