/*
 * Handles broadcasts for an ExternalWebFragment, with the action number chosen when the receiver
 * is built. Action 0 reloads the fragment's mUrl. Action 1 answers a pending web callback stored
 * under the broadcast's "sku". Any other action reloads the web view, unless the broadcast came
 * from this same fragment.
 */
package com.cylemex.app.ui.web

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.json.JSONObject

class WebBroadcastReceiver(private val fragment : ExternalWebFragment,private val action:Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when(action){
            0 -> {
                fragment.loadUrl(fragment.mUrl)
            }
            1 -> {
                val sku = intent?.getStringExtra("sku")
                if (sku != null) {
                    // pendingHeaders maps a sku to its callback; removing the entry after sending
                    // means each callback fires once, and a repeat broadcast for the same sku
                    // finds nothing.
                    val callback = fragment.pendingHeaders[sku]
                    if (callback != null) {
                        val data = JSONObject(mapOf("sku" to sku))
                        fragment.mDelegate.sendCallback(callback, data)
                        fragment.pendingHeaders.remove(sku)
                    }
                }
            }
            else -> {
                // The sender extra holds the hashCode of the sending fragment; if the extra is
                // missing it defaults to 0, so the page reloads.
                if (intent != null && intent.getIntExtra("sender",0) != fragment.hashCode()){
                    fragment.binding!!.webView.reload()
                }
            }

        }
    }
}
