package com.cylemex.app.ui.search

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** The deepest visible view under the window point (x, y) within group, or null. */
internal fun findViewAt(group: ViewGroup, x: Int, y: Int): View? {
    val bounds = Rect()
    for (i in group.childCount - 1 downTo 0) {
        val child = group.getChildAt(i)
        if (child.visibility != View.VISIBLE || !child.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) continue
        return if (child is ViewGroup) findViewAt(child, x, y) ?: child else child
    }
    return null
}
