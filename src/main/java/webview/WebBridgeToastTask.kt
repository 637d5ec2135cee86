/*
 * Runs on the main thread for JsBridge. toastType 0, from openUri, hands text to UrlRouter as a
 * URL with source "h5". Other values, from showMessageToast, show it as a short toast. Both
 * branches read host with !! at run time.
 */
package webview

import android.widget.Toast
import com.cylemex.app.ui.web.ExternalWebFragment
import app.deeplink.UrlRouter

class WebBridgeToastTask(
    private val bridge: JsBridge,
    private val text: String?,
    private val toastType: Int
) : Runnable {
    override fun run() {
        when (toastType) {
            0 -> {
                val host = bridge.host!!
                UrlRouter().openUrl((host.delegate as ExternalWebFragment).requireContext(), text.orEmpty(), "h5")
            }
            else -> {
                val host = bridge.host!!
                // A null text shows nothing.
                if (text != null) {
                    Toast.makeText((host.delegate as ExternalWebFragment).requireContext(), text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
