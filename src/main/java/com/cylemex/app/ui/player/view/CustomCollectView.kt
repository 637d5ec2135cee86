/*
 * Acts as the collect control for the short-play SDK player. The SDK reads the stored status, asks
 * onClicked for the toggled one, then passes the result back through setCurrentStatus, which
 * redraws the top icon and the count. The view keeps only the last status it was given, and it
 * notifies collectChangeListener on every click.
 */
package com.cylemex.app.ui.player.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.PSSDK.ControlStatus
import com.bytedance.sdk.shortplay.api.PSSDK.ControlViewType
import com.bytedance.sdk.shortplay.api.PSSDK.StatusExtraInfo
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.cylemex.app.ui.player.PlayerStateListener

class CustomCollectView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet), PSSDK.IControlStatusView {

    //未收藏状态图标
    var normalIcon: Drawable? = null

    //已收藏状态图标
    var selectedIcon: Drawable? = null
    /**
     * Null until the first setCurrentStatus call, so getCurrentStatus returns null before then;
     * the play and index arguments are ignored.
     */
    var currentStatus: ControlStatus? = null

    var collectChangeListener: PlayerStateListener? = null

    override fun getControlViewType(): ControlViewType {
        return ControlViewType.Collect
    }

    override fun getCurrentStatus(p0: ShortPlay?, p1: Int): ControlStatus? {
        return currentStatus
    }

    override fun onClicked(p0: ShortPlay?, p1: Int, p2: ControlStatus): ControlStatus {
        // Normal toggles to Selected, and any other status toggles to Normal. The listener is
        // called in both branches and is not told the direction.
        var newStatus = if (p2 == ControlStatus.Normal)
            ControlStatus.Selected else ControlStatus.Normal
        if (p2 == ControlStatus.Normal) {
            collectChangeListener?.onCollectStateChange()
        } else {
            collectChangeListener?.onCollectStateChange()
        }
        return newStatus
    }

    override fun setCurrentStatus(p0: ShortPlay?, p1: Int, p2: ControlStatus, p3: StatusExtraInfo?) {
        currentStatus = p2
        // setCompoundDrawables draws each drawable with its existing bounds, so the icons need
        // bounds set before they are assigned. Any status other than Normal shows selectedIcon.
        setCompoundDrawables(null, if (p2 == ControlStatus.Normal) normalIcon else selectedIcon, null, null)
        val status = p3 ?: return
        val count = status.totalCollectCount
        val countStr = count.toString()
        text = countStr
    }

    override fun bindItemData(p0: ShortPlayFragment?, p1: ShortPlay?, p2: Int) {

    }

}
