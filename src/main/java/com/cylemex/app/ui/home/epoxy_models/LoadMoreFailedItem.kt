/*
 * Shows the load-failed row in a day or night palette. The binding inflates into this frame on
 * first use, and applyTheme is the only method that touches it.
 */
package com.cylemex.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.LoadFailedBinding
import com.novelyouth.app.R

class LoadMoreFailedItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val bindingLazy = lazy {
        LoadFailedBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: LoadFailedBinding
        get() = bindingLazy.value
    var night = false

    /**
     * Picks the background and text colours from night as it stands now, so set night before
     * calling; calling again reapplies both colours.
     */
    fun applyTheme() {
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context, if (!night) {
                    R.color.white
                } else {
                    R.color.color_home_bg
                }

            )
        )
        binding.tvLoadFailed.setTextColor(
            ContextCompat.getColor(
                context,
                if (!night) {
                    R.color.color_eeeeee
                } else {
                    R.color.color_4DFFFFFF
                }
            ))
    }
}
