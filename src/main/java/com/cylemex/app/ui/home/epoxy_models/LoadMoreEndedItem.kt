/*
 * Shows the end-of-list message in a day or night palette. The layout is inflated into this frame
 * the first time applyTheme touches the binding, and applyTheme reads night at that moment, so
 * night must be assigned first.
 */
package com.cylemex.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.EmptyViewBinding
import com.novelyouth.app.R

class LoadMoreEndedItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val bindingLazy = lazy {
        EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: EmptyViewBinding
        get() = bindingLazy.value
    /**
     * Only applyTheme reads this, so changing it recolours nothing until applyTheme runs again.
     */
    var night = false

    fun applyTheme() {
        binding.emptyText.text = context.getString(R.string.no_more_books)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context, if (!night) {
                    R.color.white
                } else {
                    R.color.color_home_bg
                }

            )
        )
        binding.emptyText.setTextColor(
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
