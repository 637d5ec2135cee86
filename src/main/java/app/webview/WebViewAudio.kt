package app.webview

import android.webkit.WebView

/**
 * Sound of a web view's pages.
 */
object WebViewAudio {
    /** Mutes (or unmutes) every audio and video element of the page that is shown. */
    fun setAudioMuted(webView: WebView, muted: Boolean) {
        webView.evaluateJavascript(
            "document.querySelectorAll('audio,video').forEach(function(m){m.muted=$muted;});",
            null
        )
    }
}
