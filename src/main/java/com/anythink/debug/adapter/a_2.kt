package com.anythink.debug.adapter

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cylemex.app.ActionDialogDelegateFragment
import com.cylemex.app.ui.message.NotificationFragment
import app.deeplink.UrlRouter
import app.model.NotificationMessage
import group.deny.highlight.HighlightGuide
import popup.BasePopup

/**
 * The app's click listener for popups and menus (an app class under this name, not part of the ad
 * SDK). [kind] 1: the action of a server popup at position [a] on page [b] of the delegate [c]: it
 * opens the popup's link, and an exit-position popup's action lets the user leave. 2: the close of
 * popup [c] that the delegate [a] showed for detail [b]. 3: the delete entry of message [b] in the
 * menu [c] of fragment [a].
 */
class a_2(val a: Any?, val kind: Int, val b: Any?, val c: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val position = a as String
                val fragment = c as ActionDialogDelegateFragment
                val page = b as String
                val link = fragment.cyleMexApp.appGraph?.pages?.get(page)?.details?.get(position)?.link.orEmpty()
                fragment.activity?.takeIf { link.isNotEmpty() }?.let { UrlRouter.openUrl(it, link, page) }
                if (position == "exit" || position == "exit_from_free" || position == "exit_from_vip") {
                    val activity: Activity? = fragment.activity
                    activity?.finish()
                }
            }
            2 -> {
                when (val dialog = c) {
                    is DialogFragment -> if (dialog.isAdded) dialog.dismissAllowingStateLoss()
                    is Dialog -> dialog.dismiss()
                    is BasePopup -> dialog.dismiss()
                }
            }
            else -> {
                val fragment = a as NotificationFragment
                val message = b as NotificationMessage
                (c as HighlightGuide).dismiss()
                fragment.viewModel.deleteMessages(intArrayOf(message.id))
            }
        }
    }
}
