package com.cylemex.app.ui.main

import android.view.View
import com.google.android.material.snackbar.SnackbarContentLayout
import com.novelyouth.app.R
import group.deny.common.InAppUpdater
import snackbars.SnackbarBuilder

class InAppUpdateSnackbar(private val activity2: MainActivity) : InAppUpdater(activity2) {
    override fun onUpdateDownloaded() {
        val activity = activity2
        val container = activity.findViewById<View>(R.id.main_home_container)
        // Falls back to the window's decor view when the layout has no main_home_container, so the
        // snackbar always has a view to attach to.
        val snackbar = SnackbarBuilder.make(container ?: activity.window.decorView,
            activity.getString(R.string.in_app_update_desc))
        snackbar.setAction(activity.getString(R.string.in_app_update_install), MainClickHandler(activity, 2))
        (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView
            .setTextColor(activity.resources.getColor(R.color.bg_sign_user_color))
        snackbar.show()
    }
}
