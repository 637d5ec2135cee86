package com.cylemex.app.ui.player

import android.webkit.WebChromeClient

/**
 * The chrome client of the app's gesture web views (kind 1: GestureWebView). It keeps WebChromeClient's
 * own handling: the pages need no dialogs, file choosers or custom views of the app.
 */
class DramaWebChromeClient(val kind: Int) : WebChromeClient()
