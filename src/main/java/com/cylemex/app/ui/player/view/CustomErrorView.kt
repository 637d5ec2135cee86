/*
 * Supplies the short-play SDK's error-page control as a bare FrameLayout that reports the
 * ERROR_PAGE type, adds no children and does nothing when item data is bound.
 */
package com.cylemex.app.ui.player.view

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.sdk.shortplay.api.PSSDK.ControlViewType
import com.bytedance.sdk.shortplay.api.PSSDK.IControlView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment

class CustomErrorView(context: Context) : FrameLayout(context), IControlView {
    override fun getControlViewType(): ControlViewType {
        return ControlViewType.ERROR_PAGE
    }

    override fun bindItemData(p0: ShortPlayFragment?, p1: ShortPlay?, p2: Int) {

    }
}
