/*
 * Binds Resolution values into setting rows and marks as selected the row whose layout position
 * equals selectedIndex. The text shown is each Resolution's toString().
 */
package com.cylemex.app.ui.player.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import com.ss.ttvideoengine.Resolution

class PlayerResolutionAdapter(selectedIndex: Int = 0) : BaseQuickAdapter<Resolution, BaseViewHolder>(
    R.layout.item_player_setting_resolution
) {

    /**
     * Read at bind time, so a new value appears only on rows that are bound again. It starts at 0
     * and the init block overwrites it with the constructor argument.
     */
    var selectedIndex = 0

    init {
        this.selectedIndex = selectedIndex
    }

    override fun convert(holder: BaseViewHolder, item: Resolution) {
        val layout_root = holder.getView<ConstraintLayout>(R.id.layout_root)
        val tv_resolution = holder.getView<TextView>(R.id.tv_resolution)

        layout_root.isSelected = holder.layoutPosition == selectedIndex
        tv_resolution.isSelected = holder.layoutPosition == selectedIndex
        holder.setText(R.id.tv_resolution, item.toString())
    }
}
