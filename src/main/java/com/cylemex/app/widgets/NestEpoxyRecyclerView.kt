package com.cylemex.app.widgets

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * An Epoxy list placed inside another scrolling parent: it scrolls nested with that parent.
 */
class NestEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = true
    }
}
