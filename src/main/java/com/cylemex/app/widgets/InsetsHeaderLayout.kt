package com.cylemex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A header that pads its top by the status bar inset, so its content sits below the status bar
 * when the page draws behind it.
 */
class InsetsHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val basePaddingTop = paddingTop

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        setPadding(paddingLeft, basePaddingTop + insets.systemWindowInsetTop, paddingRight, paddingBottom)
        return insets
    }
}
