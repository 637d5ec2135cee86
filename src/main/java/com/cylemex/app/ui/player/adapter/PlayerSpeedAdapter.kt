/*
 * Binds Float playback speeds into setting rows and marks the row at selectedIndex. That index
 * starts at 1, so the second entry is selected until a caller changes it.
 */
package com.cylemex.app.ui.player.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R

class PlayerSpeedAdapter() : BaseQuickAdapter<Float, BaseViewHolder>(
    R.layout.item_player_setting_speed
) {

    var selectedIndex = 1

    override fun convert(holder: BaseViewHolder, item: Float) {
        val layout_root = holder.getView<ConstraintLayout>(R.id.layout_root)
        val tv_speed = holder.getView<TextView>(R.id.tv_speed)

        layout_root.isSelected = holder.layoutPosition == selectedIndex
        tv_speed.isSelected = holder.layoutPosition == selectedIndex
        // Float.toString keeps one decimal for whole values, so 1f shows as 1.0x and 1.25f as
        // 1.25x.
        holder.setText(R.id.tv_speed, item.toString() + "x")
    }
}
