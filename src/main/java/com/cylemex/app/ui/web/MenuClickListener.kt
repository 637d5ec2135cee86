package com.cylemex.app.ui.web

import android.view.View

/**
 * The web menu's buttons: 0 back, 1 reload, 2 forward, 3 report (a snapshot of the page), any
 * other index closes the page. The dialog closes after each.
 */
class MenuClickListener(
    private val dialog: MenuDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> dialog.dismissCallback?.invoke(Action.BACK)
            1 -> dialog.dismissCallback?.invoke(Action.REFRESH)
            2 -> dialog.dismissCallback?.invoke(Action.FORWARD)
            3 -> dialog.dismissCallback?.invoke(Action.REPORT)
            else -> dialog.activity?.finish()
        }
        dialog.dismiss()
    }
}
