/*
 * A back-press handler that is enabled from construction and acts by kind: kind 0 handles back on
 * MainActivity through its exit prompts, and any other kind steps back through the embedded web
 * page's history in ExternalWebFragment.
 */
package com.cylemex.app.ui.main

import androidx.activity.OnBackPressedCallback
import com.cylemex.app.BaseActivity
import com.cylemex.app.ui.web.ExternalWebFragment
import app.holder.MultiHandler
import dialogs.ExitDialogFragment as ExitDialog

class BackPressCallback(private val host: Any, private val cbKind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (cbKind) {
            0 -> {
                host as MainActivity
                // The second tryExitDialog call runs only if the first returns false; ExitDialog
                // is shown only if both return false.
                if (!BaseActivity.tryExitDialog(host, false, 15)) {
                    if (!BaseActivity.tryExitDialog(host, true, 13)) {
                        val dia = ExitDialog()
                        dia.listener = MultiHandler(host, 19)
                        dia.show(host.supportFragmentManager, "ExitDialog")
                    }
                }
            }
            else -> {
                host as ExternalWebFragment
                if (host.binding.webView.canGoBack()) {
                    host.binding.webView.goBack()
                } else {
                    // When the page has no back history the whole hosting activity closes; if the
                    // fragment is detached, activity is null and nothing happens.
                    host.activity?.finish()
                }
            }
        }
    }
}
