package webclient

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylemex.app.ui.web.ExternalWebFragment

/**
 * Page events of the web screen: the progress bar shows while a page loads, a failed main page
 * shows the error state, and links of other apps' schemes open in those apps. kind tells the
 * screens apart; only the web screen (3) uses it.
 */
class PageWebViewClient(
    private val fragment: ExternalWebFragment,
    private val kind: Int
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragment.isBindingCleared()) return
        fragment.binding!!.webProgress.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.isBindingCleared()) return
        fragment.binding!!.webProgress.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame && !fragment.isBindingCleared()) {
            fragment.statusController.showError()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val scheme = uri.scheme ?: return false
        if (scheme == "http" || scheme == "https") {
            return false
        }
        return try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
            true
        } catch (e: ActivityNotFoundException) {
            true
        }
    }
}
