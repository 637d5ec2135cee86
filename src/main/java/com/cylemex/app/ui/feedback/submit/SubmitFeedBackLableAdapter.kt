/*
 * Shows the feedback category labels and marks one as selected. Rows at even positions align to
 * the start and odd ones to the end. The selected row gets the accent colour and the highlighted
 * background, and the others get grey text on white.
 */
package com.cylemex.app.ui.feedback.submit

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R

class SubmitFeedBackLableAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.submit_feedback_item_labels, ArrayList()) {
    /**
     * Starts at 0, so the first label is selected. convert reads it only when a row is bound, so a
     * change appears once rows are rebound.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.getView<TextView>(R.id.submit_feedback_label_name).layoutParams as FrameLayout.LayoutParams).apply {
            if (holder.bindingAdapterPosition % 2 == 0) {
                gravity = Gravity.START
            } else {
                gravity = Gravity.END
            }
        }
        holder.setText(R.id.submit_feedback_label_name, item)
            .setTextColor(
                R.id.submit_feedback_label_name,
                if (selectedPosition == holder.bindingAdapterPosition) {
                    ContextCompat.getColor(mContext, R.color.colorAccent)
                } else {
                    ContextCompat.getColor(mContext, R.color.color_A3A1A6)
                }
            )
            .setBackgroundRes(
                R.id.submit_feedback_label_name,
                if (selectedPosition == holder.bindingAdapterPosition) {
                    R.drawable.bg_feed_back_item_type
                } else {
                    R.color.white
                }
            )
    }
}
