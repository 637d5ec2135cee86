/*
 * Handles pull-to-refresh and toolbar menu clicks for ExternalWebFragment. Both refresh paths
 * reset the progress bar to 0, show it and reload the page. The "more" item instead opens a
 * MenuDialog in the fragment's child fragment manager, with result and dismiss callbacks tied to
 * the fragment.
 */
package com.cylemex.app.ui.web

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as i3_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.CallbackDispatcher2
import app.callbacks.DispatchLambda
import com.novelyouth.app.R

class WebMenuListener(private val fragment : ExternalWebFragment) : i3_2 , SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.binding!!.webProgress.progress = 0
        fragment.binding!!.webProgress.visibility = View.VISIBLE
        fragment.binding!!.webView.reload()
        // The swipe spinner is cleared at once, so the progress bar alone shows the reload.
        fragment.binding!!.refreshLayout.isRefreshing = false
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(item.itemId == R.id.web_action_refresh){
            fragment.binding!!.webProgress.progress = 0
            fragment.binding!!.webProgress.visibility = View.VISIBLE
            fragment.binding!!.webView.reload()
        }else if(item.itemId == R.id.web_action_more){
            val dialog = MenuDialog()
            // Both callbacks are set before show so the dialog can use them as soon as it is
            // created.
            dialog.resultCallback = DispatchLambda(7, fragment, dialog)
            dialog.dismissCallback = CallbackDispatcher2(fragment, 7)
            dialog.show(fragment.childFragmentManager, null)
        }
        // Returning true marks every click as consumed, including items that match neither id.
        return true

    }
}
