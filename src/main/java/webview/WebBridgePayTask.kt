/*
 * Carries amount, channel and type from JsBridge.startAlipay (payChannel 0) or startWechatPay (any
 * other value) to the main thread, where run branches on payChannel.
 */
package webview

class WebBridgePayTask(
    private val bridge: JsBridge,
    private val amount: String,
    private val channel: String,
    private val type: String,
    private val payChannel: Int
) : Runnable {
    override fun run() {
        // Neither payment channel does anything beyond reading the host.
        when (payChannel) {
            0 -> {
                val host = bridge.host
            }
            else -> {
                val host = bridge.host
            }
        }
    }
}
