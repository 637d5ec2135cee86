/*
 * Runs on the main thread for JsBridge and picks an action by method. 0 starts login with
 * source_page "h5" and request code 100, 1 only reads host, 2 shows a MenuDialog whose callbacks
 * are tagged 7, and any other value finishes the hosting activity. Every branch except 0 reads
 * host with !!, and all of them read it when run, not when posted.
 */
package webview

import callbacks.DialogDismissCallback
import callbacks.MenuDialogCallback
import com.cylemex.app.ui.web.ExternalWebFragment
import com.cylemex.app.ui.web.MenuDialog
import com.cylemex.app.ui.login.LoginActivity

class WebBridgeActionTask(
    private val bridge: JsBridge,
    private val method: Int
) : Runnable {
    override fun run() {
        when (method) {
            0 -> {
                val host = bridge.host
                if (host != null) {
                    val fragment = host.delegate as ExternalWebFragment
                    val context = fragment.requireContext()
                    val intent = LoginActivity.createLoginIntent(context)
                    intent.putExtra("source_page", "h5")
                    // Request code 100 is what the fragment's result handling sees when login
                    // returns.
                    fragment.startActivityForResult(intent, 100)
                }
            }
            1 -> {
                bridge.host!!
            }

            2 -> {

                val host = bridge.host!!
                val fragment = host.delegate as ExternalWebFragment
                val menuDialog = MenuDialog()
                menuDialog.resultCallback = MenuDialogCallback(7, fragment, menuDialog)
                menuDialog.dismissCallback = DialogDismissCallback(fragment, 7)
                menuDialog.show(fragment.childFragmentManager, null)
            }
            else -> {
                val host = bridge.host!!
                (host.delegate as ExternalWebFragment).requireActivity().finish()
            }
        }
    }
}
