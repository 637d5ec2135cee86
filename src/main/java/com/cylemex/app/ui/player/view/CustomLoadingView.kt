/*
 * Gives the short-play SDK a ProgressBar as its loading control. It reports the Loading type, and
 * because startAnimating and stopAnimating do nothing, the bar looks however its own style draws
 * it.
 */
package com.cylemex.app.ui.player.view

import android.content.Context
import android.widget.ProgressBar
import com.bytedance.sdk.shortplay.api.PSSDK.ControlViewType
import com.bytedance.sdk.shortplay.api.PSSDK.IControlLoadingView
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment

class CustomLoadingView(context: Context) :
    ProgressBar(
        context
    ), IControlLoadingView {
    override fun getControlViewType(): ControlViewType {
        return ControlViewType.Loading
    }

    override fun bindItemData(fragment: ShortPlayFragment?, shortPlay: ShortPlay?, position: Int) {

    }

    override fun startAnimating() {}
    override fun stopAnimating() {}
}
