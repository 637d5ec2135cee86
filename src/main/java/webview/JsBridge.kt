/*
 * Gives JavaScript in a WebView a set of @JavascriptInterface methods. These calls arrive off the
 * main thread, so most of them return early when host is null and otherwise post a task to
 * mainHandler. An integer in each task picks the action, and the task reads bridge.host again when
 * it runs. openPage, canShowAd, isShareSupport, requestUserInfo and isUriValid answer
 * synchronously instead. JSON arguments are parsed here; parse failures are swallowed, so bad
 * input yields an empty or partly filled result rather than an exception back to the page.
 */
package webview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.cylemex.app.ui.web.ExternalWebFragment
import app.deeplink.UrlRouter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.data.AppDataProvider
import app.util.AppUtils
import app.adapter.WrapperAdapter

class JsBridge(private val context: Context) {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * When host is null, most methods are no-ops. canShowAd and isUriValid dereference it with !!
     * and throw instead.
     */
    var host: WrapperAdapter? = null
    @JavascriptInterface
    fun login() {
        host ?: return
        // Code 0 makes WebBridgeActionTask start the login screen.
        mainHandler.post(WebBridgeActionTask(this, 0))
    }

    @JavascriptInterface
    fun openPage(path: String, params: String): Boolean {
        val packageManager: PackageManager = context.getPackageManager()
        // A page may open only the app's exported screens, as any other app could.
        val target = packageManager.queryIntentActivities(Intent(path).setPackage(context.getPackageName()).addCategory(Intent.CATEGORY_DEFAULT), PackageManager.GET_RESOLVED_FILTER).firstOrNull { it.activityInfo.exported }
        // The intent is made explicit with the first exported activity in this package whose
        // filter matches the action with the default category. If there is no such activity,
        // nothing starts and the method returns false.
        if (target != null) {
            val intent = Intent(path)
            intent.setClassName(context.getPackageName(), target.activityInfo.name)
            // Every extra arrives as a String, as parseJsonToBundle stores them.
            intent.putExtras(parseJsonToBundle(params))
            context.startActivity(intent)
            return true
        }
        return false
    }

    @JavascriptInterface
    fun openAppMarket() {
        host ?: return
        // Code 1 in WebBridgeActionTask only reads host.
        mainHandler.post(WebBridgeActionTask(this, 1))
    }

    @JavascriptInterface
    fun showContextMenu() {
        host ?: return
        // Code 2 shows the menu dialog.
        mainHandler.post(WebBridgeActionTask(this, 2))
    }

    @JavascriptInterface
    fun openUri(uri: String) {
        host ?: return
        // Toast type 0 routes the URI through UrlRouter instead of showing a toast.
        mainHandler.post(WebBridgeToastTask(this, uri, 0))
    }

    @JavascriptInterface
    fun showAd(page: String, functionId: String) {
        // This is posted without a host check; event type 1 dereferences host when it runs.
        mainHandler.post(WebBridgeEventTask(this, page, functionId, 1))
    }

    @JavascriptInterface
    fun logEvent(eventName: String, params: String) {
        host ?: return
        mainHandler.post(WebBridgeEventTask(this, eventName, params, 0))
    }

    @JavascriptInterface
    fun canShowAd(page: String): Boolean {
        // Throws when host is null; otherwise the answer is always false.
        host!!
        return false
    }

    @JavascriptInterface
    fun close() {
        host ?: return
        mainHandler.post(WebBridgeActionTask(this, 3))
    }

    @JavascriptInterface
    fun showMessageToast(messageJson: String) {
        host ?: return
        try {
            val json = JSONObject(messageJson)
            // A missing "message" key throws, and the exception is caught, so no toast is posted.
            val msg = json.getString("message")
            mainHandler.post(WebBridgeToastTask(this, msg, 1))
        } catch (e: Exception) {
            return
        }
    }

    @JavascriptInterface
    fun startAlipay(amount: String, channel: String, type: String) {
        if (host != null) {
            mainHandler.post(WebBridgePayTask(this, amount, channel, type, 0))
        }
    }

    @JavascriptInterface
    fun startWechatPay(amount: String, channel: String, type: String) {
        if (host != null) {
            mainHandler.post(WebBridgePayTask(this, amount, channel, type, 1))
        }
    }

    @JavascriptInterface
    fun isShareSupport(): Boolean {
        return true
    }

    @JavascriptInterface
    fun startShare(title: String, desc: String?, imageUrl: String?, url: String?) {
        if (host == null) {
            return
        }
        mainHandler.post(WebBridgeShareTask(this, title, desc, imageUrl, url))
    }

    @JavascriptInterface
    fun setupMenus(menus: String) {
        val bundles = ArrayList<Bundle?>()
        try {
            val jsonArray = JSONArray(menus)
            // Each menu object becomes one Bundle of string values; optString turns {"id":5} into
            // "5". If an element fails to parse, bundles already built are kept and the rest are
            // dropped. Parsing happens before the host check.
            for (i in 0 until jsonArray.length()) {
                val bundle = Bundle()
                val jsonObject = jsonArray.getJSONObject(i)
                val names = jsonObject.names() ?: JSONArray()
                for (j in 0 until names.length()) {
                    val key = names.getString(j)
                    bundle.putString(key, jsonObject.optString(key, ""))
                }
                bundles.add(bundle)
            }
        } catch (e: Exception) {
        }
        if (host == null) {
            return
        }
        // Tag 23 marks a menu list; dispatchMetas uses 24 for a single bundle.
        mainHandler.post(WebBridgeMenuTask(this, 23, bundles))
    }

    @JavascriptInterface
    fun requestUserInfo(): String {
        val jsonObject = JSONObject()
        if (host != null) {
            try {
                val userId: Int = AppDataProvider.userId
                // A user id of 0 is reported as -1; any other id, such as 42, is reported
                // unchanged.
                jsonObject.put("id", if (userId == 0) -1 else userId)
                host!!
                val store = AppDataProvider.store
                jsonObject.put("token", store.token.orEmpty())

                val host = this.host!!
                // The install id comes from host.target cast to ExternalWebFragment. Only
                // JSONException is caught, so a failed cast propagates.
                val installId: String = AppUtils.getIdentityId((host.target as ExternalWebFragment).requireContext())
                jsonObject.put("uuid", installId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // With a null host, the result is "{}".
        return jsonObject.toString()
    }

    @JavascriptInterface
    fun launchPurchase(product: String, purchaseFlag: Boolean, functionId: String) {
        var jsonObject: JSONObject
        try {
            jsonObject = JSONObject(product)
        } catch (e: JSONException) {
            e.printStackTrace()
            // Invalid product JSON becomes an empty object, and the purchase task is still posted.
            jsonObject = JSONObject()
        }
        if (host == null) {
            return
        }
        mainHandler.post(WebBridgePurchaseTask(this, jsonObject, purchaseFlag, functionId))
    }

    @JavascriptInterface
    fun dispatchMetas(metasJson: String) {
        val bundle = Bundle()
        try {
            val jsonObject = JSONObject(metasJson)
            for (key in jsonObject.keys()) {
                // getString turns non-string values into text. A failure keeps the keys already
                // copied.
                bundle.putString(key, jsonObject.getString(key))
            }
        } catch (_: Exception) {
        }
        if (host == null) {
            return
        }
        mainHandler.post(WebBridgeMenuTask(this, 24, bundle))
    }

    companion object {
        @JvmStatic
        fun parseJsonToBundle(jsonString: String?): Bundle {
            val bundle = Bundle()
            try {
                val json = JSONObject(jsonString)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.getString(key)
                    bundle.putString(key, value)
                }
            } catch (ignored: Exception) {
            }
            return bundle
        }
    }

    @JavascriptInterface
    fun isUriValid(uri: String): Boolean {
        host!!

        val list = UrlRouter.routeRules
        return list.any { (rule, _) -> rule.containsMatchIn(android.net.Uri.parse(uri).path.orEmpty()) }
    }
}
