/*
 * Builds a plain-text share from the page's title, description and link, one per line with null or
 * blank parts dropped, and opens the system chooser; nothing happens once the bridge has no host.
 */
package webview

import android.content.Intent
import com.cylemex.app.ui.web.ExternalWebFragment

/**
 * Shares what the page asks to share (title, description and link) through the system chooser.
 */
class WebBridgeShareTask(
    private val bridge: JsBridge,
    private val title: String,
    private val desc: String?,
    private val imageUrl: String?,
    private val url: String?
) : Runnable {
    override fun run() {
        val host = bridge.host ?: return
        val fragment = host.delegate as ExternalWebFragment
        val text = listOfNotNull(title, desc, url).filter { it.isNotBlank() }.joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        // The title also serves as the subject and the chooser heading.
        fragment.startActivity(Intent.createChooser(send, title))
    }
}
