package webview

import android.os.Bundle
import com.cylemex.app.ui.web.ExternalWebFragment

/**
 * Hands what the page declares to the web screen's view model: kind 23 the extra menu items
 * (icon, title, action) of the page menu, kind 24 the page's metas.
 */
class WebBridgeMenuTask(
    private val bridge: JsBridge,
    private val kind: Int,
    private val value: Any
) : Runnable {
    override fun run() {
        val host = bridge.host ?: return
        val fragment = host.delegate as ExternalWebFragment
        when (kind) {
            23 -> fragment.viewModel.items.value = (value as List<*>).filterIsInstance<Bundle>()
            else -> fragment.viewModel.metas.value = value as Bundle
        }
    }
}
