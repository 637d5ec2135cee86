package webview

import com.cylemex.app.ui.web.ExternalWebFragment
import org.json.JSONObject

/**
 * A purchase the page starts: the page's callback is kept under the product's sku, so that the
 * purchase-success broadcast for that sku answers it (WebBroadcastReceiver kind 1). No payment
 * screen is in the app, so nothing is charged here.
 */
class WebBridgePurchaseTask(
    private val bridge: JsBridge,
    private val product: JSONObject,
    private val purchaseFlag: Boolean,
    private val functionId: String
) : Runnable {
    override fun run() {
        val host = bridge.host ?: return
        val fragment = host.delegate as ExternalWebFragment
        val sku = product.optString("sku", product.optString("product_id"))
        if (sku.isNotEmpty()) {
            fragment.pendingHeaders[sku] = functionId
        }
    }
}
