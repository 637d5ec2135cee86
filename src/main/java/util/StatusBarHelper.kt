package util

import android.os.Build
import android.view.View
import android.view.Window

/** Status bar styling for every screen. */
object StatusBarHelper {
    /**
     * With [darkIcons] the status bar icons are drawn dark (for light screens such as feedback and
     * email); otherwise light icons over the app's dark background.
     */
    @JvmStatic
    fun applyStyle(window: Window, darkIcons: Boolean) {
        if (Build.VERSION.SDK_INT >= 23) {
            val decor = window.decorView
            decor.systemUiVisibility = if (darkIcons) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
