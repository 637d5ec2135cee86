/*
 * Binds a list of integers into rows of item_player_index, and compares each row's layout position
 * with an index fixed at construction to pick the one selected row.
 */
package com.cylemex.app.ui.player.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R

class PlayerIndexAdapter(selectedIndex: Int = 0) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_player_index
) {

    val selectedIndex = selectedIndex

    override fun convert(holder: BaseViewHolder, item: Int) {
        val layout_root = holder.getView<ConstraintLayout>(R.id.layout_root)
        val current_index = holder.getView<LottieAnimationView>(R.id.current_index)

        layout_root.isSelected = holder.layoutPosition == selectedIndex
        // With selectedIndex 2, row 2 shows tv_index and hides current_index. Rows 0 and 1 hide
        // the number and show the Lottie view, which the visibility check below then plays.
        holder.setGone(R.id.tv_index, holder.layoutPosition != selectedIndex)
        holder.setGone(R.id.current_index, holder.layoutPosition == selectedIndex)
        if (current_index.visibility == View.VISIBLE) {
            current_index.playAnimation()
        }
        holder.setText(R.id.tv_index, item.toString())
    }
}
