/*
 * Web view that gives each touch to a GestureDetector first and, at construction, mutes audio
 * where supported, keeps file access, content access and extra windows off, and allows JavaScript,
 * DOM storage and playback without a user gesture.
 */
package elritix.io.component.widget

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView

import app.gesture.GestureListener
import app.webview.WebViewAudio
import androidx.webkit.WebViewFeature
import com.cylemex.app.ui.player.DramaWebChromeClient

class GestureWebView(context: Context) : WebView(context) {
    val threshold = 100
    var lastEventTime: Long = 0
    private val gestureDetector = GestureDetector(context, GestureListener(this, 2))

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When the detector consumes the event, the || short-circuits and WebView's own touch
        // handling is skipped for it.
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev)
    }

    init {
        if (WebViewFeature.isFeatureSupported("MUTE_AUDIO")) WebViewAudio.setAudioMuted(this, true)
        isFocusable = false
        settings.apply {
            allowFileAccess = false
            allowContentAccess = false
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webChromeClient = DramaWebChromeClient(1)
    }
}
