/*
 * Connects the web view's Chrome events to ExternalWebFragment. Loading progress drives the
 * progress bar, and page titles that are not URLs go to the toolbar and to the shared menu view
 * model. A file-input request opens a system chooser whose result comes back to the fragment's
 * activity result under request code 1001.
 */
package com.cylemex.app.ui.web

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Patterns
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeCallback(private val fragment : ExternalWebFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (fragment.isBindingCleared()) return
        // At 100 the bar keeps its last value; at 40, for example, the bar is set to 40.
        if (newProgress == 100) {
            return
        } else {
            fragment.binding!!.webProgress.progress = newProgress
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // A title that matches a web URL pattern is skipped, so a page that reports its address as
        // its title does not replace the toolbar text.
        if (fragment.activity != null && !Patterns.WEB_URL.matcher(title).matches()) {
            if (!fragment.isBindingCleared()) fragment.binding.toolbar.title = title
            fragment.viewModel.title.value = title
        }
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        // Stored so the fragment can hand the chosen Uris back when the chooser returns; returning
        // true tells WebView the request is being handled.
        fragment.filePathCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra("data", true)
            type = "*/*"
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
        }
        val chooserIntent = Intent.createChooser(intent, "")

        fragment.startActivityForResult(chooserIntent, 1001)
        return true
    }
}
