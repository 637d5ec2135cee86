package webview

import android.webkit.WebView
import com.google.android.gms.measurement.internal.y_2
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

class WebViewCallbackSender(webView: WebView) {
    val webViewRef: WeakReference<WebView> = WeakReference(webView)

    fun sendCallback(name: String?, params: JSONObject) {
        val callbackObject = JSONObject()
        try {
            // A null name leaves "name" out, since JSONObject.put with a null value removes the
            // key.
            callbackObject.put("name", name)
            callbackObject.put("params", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // If the WebView was collected, the callback is dropped silently.
        val view = webViewRef.get() ?: return
        // Hands the JSON payload to the page's "callbackHandler"
        y_2.k(view, "callbackHandler", callbackObject.toString())
    }
}
