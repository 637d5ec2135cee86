package com.cylemex.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports its scroll position to one listener.
 */
class CustomNestScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    fun setScrollListener(listener: OnScrollChangeListener?) {
        setOnScrollChangeListener(listener)
    }
}
