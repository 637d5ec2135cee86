/*
 * Plain themed frame: applyTheme inflates the layout into this frame on its first call and paints
 * the root white, or the home background colour when night is true.
 */
package com.cylemex.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.FrameLayoutBinding
import com.novelyouth.app.R

class LoadMoreViewItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val bindingLazy = lazy {
        FrameLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: FrameLayoutBinding
        get() = bindingLazy.value
    /**
     * Must be set before applyTheme for it to take effect.
     */
    var night = false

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
    }
}
