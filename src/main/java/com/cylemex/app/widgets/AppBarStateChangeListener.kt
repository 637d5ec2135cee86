package com.cylemex.app.widgets

import com.google.android.material.appbar.AppBarLayout

/**
 * Follows an app bar's offsets as one of three states: fully expanded, fully collapsed, or in
 * between (IDLE).
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
