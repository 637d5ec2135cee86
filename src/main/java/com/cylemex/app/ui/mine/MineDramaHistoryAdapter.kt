/*
 * Binds each drama in the watch history to its row exactly as DramaCollectAdapter binds collected
 * ones, using the history row layout. Glide loads the cover with placeholder, error image and
 * cross-fade; the title is set; the progress line shows all-watched in semi-transparent white once
 * hasEnded is true, else index and total in an opaque colour.
 */
package com.cylemex.app.ui.mine

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide as b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.novelyouth.app.R

import app.drama.DramaDetail
import imageload.ImageLoadOptions

class MineDramaHistoryAdapter : BaseQuickAdapter<DramaDetail, BaseViewHolder>(R.layout.item_mine_history_drama) {

    override fun convert(helper: BaseViewHolder, item: DramaDetail) {
        // The layout's cover view must be a ShapeableImageView, or this cast throws.
        val image = helper.getView<View>(R.id.store_item_cover) as ShapeableImageView
        b_2.with(image).load(item.shortPlay.coverImage)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(ImageLoadOptions.crossFade())
            .into(image)
        val dramaInfo = item.shortPlay
        helper.setText(R.id.store_item_name, dramaInfo.title)

        val hasEnded = item.hasEnded

        // hasEnded alone picks the text; index is not compared with total.
        val progressText = if (hasEnded) mContext.getString(R.string.drama_all_watched)
        else mContext.getString(R.string.drama_watch_progress, item.index, dramaInfo.total)
        helper.setText(R.id.item_progress, progressText)
        helper.setTextColor(
            R.id.item_progress, Color.parseColor(
                if (hasEnded) "#66FFFFFF"
                else "#FFFF243B"
            )
        )
    }
}
