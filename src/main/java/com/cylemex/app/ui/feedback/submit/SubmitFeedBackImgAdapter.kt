/*
 * Lists the feedback screenshots: view type 0 rows show a chosen image with a remove button, and
 * type 1 uses the add layout. headerItem is added once at construction, so it is the first entry,
 * and SubmitTask skips it because it uploads only FeedBackImageItem entries.
 */
package com.cylemex.app.ui.feedback.submit

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.novelyouth.app.R

class SubmitFeedBackImgAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    val headerItem: SubmitItem = SubmitItem()

    init {
        addItemType(0, R.layout.item_feed_back_img)
        addItemType(1, R.layout.item_feed_back_add)
        addData(headerItem)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {
                item as FeedBackImageItem
                // Taps on the remove button go to the adapter's child-click listener.
                holder.addOnClickListener(R.id.item_feed_back_img_remove)
                val requestOptions = RequestOptions().placeholder(R.drawable.bg_boxing_default_image)
                    .centerCrop()
                    .override(150, 150)
                // Loads the URI as a bitmap, centre-cropped to 150 by 150 pixels, with a
                // placeholder and a 28 ms cross-fade.
                Glide.with(mContext)
                    .asBitmap()
                    .load(item.imgUri)
                    .apply(requestOptions)
                    .transition(BitmapTransitionOptions.withCrossFade(28))
                    .into(holder.getView<ImageView>(R.id.item_feed_back_img))
            }
        }
    }
}
