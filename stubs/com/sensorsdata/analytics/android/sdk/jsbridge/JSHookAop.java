// Stand-in for the Sensors analytics SDK's WebView hook (see
// com.sensorsdata.analytics.android.sdk.SensorsDataAPI): called before a page loads, it adds the
// H5 bridge when the options enable it. The caller loads the page itself.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.Map;

public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
        addBridge(webView);
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
        addBridge(webView);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private static void addBridge(View view) {
        if (!(view instanceof WebView) || !SensorsDataAPI.sharedInstance().isJavaScriptBridgeEnabled()) return;
        ((WebView) view).addJavascriptInterface(new Bridge(), "SensorsData_APP_JS_Bridge");
    }

    /** Pages send {"event": name, "properties": {...}}. */
    static final class Bridge {
        @JavascriptInterface
        public void sensorsdata_track(String message) {
            try {
                JSONObject json = new JSONObject(message);
                SensorsDataAPI.sharedInstance().track(json.getString("event"), json.optJSONObject("properties"));
            } catch (Exception ignored) {
                // a malformed message is dropped
            }
        }
    }
}
