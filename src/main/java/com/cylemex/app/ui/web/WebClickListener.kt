/*
 * Handles clicks for ExternalWebFragment views: action 0 reloads the web view, and any other
 * action finishes the host activity if the fragment is still attached.
 */
package com.cylemex.app.ui.web

import android.view.View

class WebClickListener(private val fragment : ExternalWebFragment,private val action:Int) : View.OnClickListener{

    override fun onClick(view: View) {
        when(action){
            0 -> {
                fragment.binding!!.webView.reload()
            }

            else -> {
                fragment.activity?.finish()
            }
        }
    }
}
