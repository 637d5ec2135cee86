package com.google.android.material.datepicker

import android.view.View
import app.common.ViewBindings
import com.cylemex.app.ui.search.SearchActivity

/**
 * The app's focus listener under the name the tree calls it by; kind picks what target is. Kind 3: the search
 * field of SearchActivity shows the keyboard while it has focus and hides it when focus leaves.
 */
class h_2(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            3 -> ViewBindings.setKeyboardVisible((target as SearchActivity).binding.searchView, hasFocus)
        }
    }
}
