/*
 * Reveals the ad id view and shows the given id as selectable text.
 */
package com.cylemex.app.ui.settings

import android.view.View

internal fun SettingsFragment.showToastAdId(adId: String?) {
    binding.adId.visibility = View.VISIBLE
    binding.adId.setTextIsSelectable(true)
    binding.adId.text = adId
}
