/*
 * Acts as the like control for the short-play SDK player. The SDK reads currentStatus, gets the
 * toggled status from onClicked and hands it back through setCurrentStatus, which redraws the top
 * icon and the like count.
 */
package com.cylemex.app.ui.player.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.sdk.shortplay.api.PSSDK.ControlStatus
import com.bytedance.sdk.shortplay.api.PSSDK.ControlViewType
import com.bytedance.sdk.shortplay.api.PSSDK.IControlStatusView
import com.bytedance.sdk.shortplay.api.PSSDK.StatusExtraInfo
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment

/**
 * Icons and count change only through setCurrentStatus.
 */
class CustomLikeView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet), IControlStatusView {
    var mContext: Context? = null

    //未点赞状态图标
    var normalIcon: Drawable? = null

    //已点赞状态图标
    var selectedIcon: Drawable? = null

    //开发者只需要记录当前状态，交由上层view展示不同状态
    var currentStatus: ControlStatus? = null
    override fun getControlViewType(): ControlViewType {
        return ControlViewType.Like
    }

    override fun getCurrentStatus(shortPlay: ShortPlay?, index: Int): ControlStatus? {
        return currentStatus
    }

    override fun onClicked(shortPlay: ShortPlay?, index: Int, status: ControlStatus): ControlStatus {
        // A pure toggle with no side effects: Normal becomes Selected, and Selected or any other
        // status becomes Normal.
        return if (status == ControlStatus.Normal) ControlStatus.Selected else ControlStatus.Normal
    }

    //需要更新UI交互，在此动态更换Icon
    override fun setCurrentStatus(
        shortPlay: ShortPlay?,
        index: Int,
        status: ControlStatus,
        extraInfo: StatusExtraInfo?
    ) {
        currentStatus = status
        val icon: Drawable? = if (status == ControlStatus.Normal) normalIcon else selectedIcon
        // Drawn with the drawable's own bounds, so normalIcon and selectedIcon need bounds set
        // before use.
        setCompoundDrawables(null, icon, null, null)
        //CASE 当且仅当extraInfo 有效时才会有更新
        if (extraInfo != null) {
            // The count is written as plain digits, so a total of 1200 shows as 1200 with no
            // abbreviation.
            val number: Number = extraInfo.totalLikeCount
            setText(number.toString())
        }
    }

    override fun bindItemData(fragment: ShortPlayFragment?, shortPlay: ShortPlay?, position: Int) {

    }
}
