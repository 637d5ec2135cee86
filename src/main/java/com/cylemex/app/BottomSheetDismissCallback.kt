/*
 * Closes a BaseBottomSheetFragment when its sheet reaches the collapsed state, setting the
 * behavior to hidden first and then dismissing the fragment; sliding itself is ignored.
 */
package com.cylemex.app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetDismissCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val fragment: BaseBottomSheetFragment<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // 收起到折叠状态时隐藏并关闭
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            fragment.dismiss()
        }
    }
}
