/*
 * Wraps a name and params into one JSON object, then passes it through evaluateJavascript to the
 * page's callbackHandler, quoted so the page receives it as a string.
 */
package webview

import android.webkit.WebView
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class WebViewCallbackSender(webView: WebView) {
    /**
     * Held weakly so this sender does not keep the WebView alive; once it is collected, callbacks
     * are dropped.
     */
    val webViewRef: WeakReference<WebView> = WeakReference(webView)

    fun sendCallback(name: String?, params: JSONObject) {
        val callbackObject = JSONObject()
        try {
            callbackObject.put("name", name)
            callbackObject.put("params", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val view = webViewRef.get() ?: return
        // Hands the JSON payload to the page's "callbackHandler"
        view.evaluateJavascript("javascript:callbackHandler(" + JSONObject.quote(callbackObject.toString()) + ")", null)
    }
}
