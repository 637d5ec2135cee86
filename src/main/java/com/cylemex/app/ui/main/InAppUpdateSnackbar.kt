package com.cylemex.app.ui.main

import android.view.View
import com.google.android.material.snackbar.SnackbarContentLayout
import com.novelyouth.app.R
import group.deny.common.AppUpdateObserver as InAppUpdater
import com.google.android.material.snackbar.Snackbar as SnackbarBuilder

class InAppUpdateSnackbar(private val activity2: MainActivity) : InAppUpdater(activity2) {
    override fun onUpdateDownloaded() {
        val activity = activity2
        val container = activity.findViewById<View>(R.id.main_home_container)
        // Falls back to the window's decor view when the layout has no main_home_container, so the
        // snackbar always has a view to attach to.
        val snackbar = SnackbarBuilder.make(container ?: activity.window.decorView,
            activity.getString(R.string.in_app_update_desc), SnackbarBuilder.LENGTH_INDEFINITE)
        snackbar.setAction(activity.getString(R.string.in_app_update_install), MainClickHandler(activity, 2))
        ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            .setTextColor(activity.resources.getColor(R.color.bg_sign_user_color))
        snackbar.show()
    }

    /** A version check result: prompts an update when the server has a newer version. */
    fun show(result: Any?) {
        MainActionHandler(activity2, 0).invoke(result)
    }

    /** Starts the store's in-app update flow; a forced update ([forcedUpdate] not 0) is immediate. */
    fun reportChannel(forcedUpdate: Int) {
        checkForUpdate(if (forcedUpdate == 0) 0 else 1)
    }

    /** Installs a downloaded in-app update. */
    fun dispose() {
        completeUpdate2()
    }
}
