/*
 * Routes one value into a MenuDialog according to the kind fixed when the callback is built. Kind
 * 0 replaces the adapter's items with a list of bundles, kind 1 sets the title text, and any other
 * kind passes a Bundle to the dialog's resultCallback.
 */
package com.cylemex.app.ui.web

import android.os.Bundle
import android.view.View

class MenuDialogCallback(private val dialog: MenuDialog,private val kind: Int) : Function1<Any?, kotlin.Unit>{
    override fun invoke(p1: Any?): kotlin.Unit {
        when (kind) {
            0 -> {
                // Unchecked cast: a value that is not a list throws ClassCastException here.
                p1 as List<Bundle>
                dialog.adapter.items.clear()
                dialog.adapter.items.addAll(p1)
                dialog.adapter.notifyDataSetChanged()
                // For example, an empty list hides the external section, while a list with three
                // bundles shows it.
                dialog.mBinding.externalView.visibility = if (dialog.adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
            }

            1 -> {
                p1 as String?
                dialog.mBinding.webMenuTitle.text = p1
            }

            else -> {
                dialog.resultCallback?.invoke(p1 as Bundle)
            }
        }
        return kotlin.Unit
    }
}
