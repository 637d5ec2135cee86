package com.cylemex.app.ui.splash

import android.content.DialogInterface
import android.view.KeyEvent

/** Swallows the back key, so the privacy dialog closes only through its buttons. */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
