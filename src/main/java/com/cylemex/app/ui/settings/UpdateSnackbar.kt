/*
 * Reacts to a downloaded app update by showing an indefinite snackbar on the settings coordinator,
 * whose install action routes to SettingsClickListener2 kind 4. The fragment owns one instance
 * through its lazy delegate and ties it to its lifecycle.
 */
package com.cylemex.app.ui.settings

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.novelyouth.app.R
import group.deny.common.AppUpdateObserver

public class UpdateSnackbar(
    private val fragment: SettingsFragment,
    activity: FragmentActivity
) : AppUpdateObserver(activity) {

    public override fun onUpdateDownloaded() {
        val binding = this.fragment.binding!!
        val string = this.fragment.getString(R.string.in_app_update_desc)
        // LENGTH_INDEFINITE keeps the prompt up until the user acts or it is dismissed.
        val tvUpdateDesc = Snackbar.make(binding.coordinator, string, Snackbar.LENGTH_INDEFINITE)
        val stringII = this.fragment.getString(R.string.in_app_update_install)
        val onClickInternal = SettingsClickListener2(
            this.fragment, 4
        )
        tvUpdateDesc.setAction(stringII, onClickInternal)
        // The snackbar view's first child is cast to its SnackbarContentLayout, and that layout's
        // action button is recoloured.
        val color = this.fragment.resources.getColor(R.color.bg_sign_user_color)
        ((tvUpdateDesc.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        tvUpdateDesc.show()
    }
}
