/*
 * Binds a multi-type list shown for an empty search result: type 0 is the empty-state row whose
 * link is underlined and reported as a child click, type 1 is a section title, and type 2 is a
 * recommended drama card with cover, title, first category and episode count. Each item's itemType
 * picks the layout registered in init, and convert binds by the same number; any other type leaves
 * the row unbound.
 */
package com.cylemex.app.ui.search.result

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import domain.CollectHotData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import image.ImageLoadOptions

class SearchEmptyRecommendAdapter : BaseMultiItemQuickAdapter<CollectHotData, BaseViewHolder>(
    mutableListOf()
) {

    init {
        // These three numbers must match the values of CollectHotData.itemType and the branches in
        // convert.
        addItemType(0, R.layout.layout_item_empty_collect)
        addItemType(1, R.layout.item_empty_collect_title)
        addItemType(2, R.layout.item_empty_search_recommend)
    }

    override fun convert(holder: BaseViewHolder, item: CollectHotData) {
        when (item.itemType) {
            0 -> {
                val emptyLink = holder.getView<TextView>(R.id.state_empty_link)
                // Adds underline while keeping the existing paint flags.
                emptyLink.paint.flags = emptyLink.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                // Registers the link as a child view, so its clicks reach the adapter's item-child
                // click listener rather than the row click.
                holder.addOnClickListener(R.id.state_empty_link)
            }

            1 -> {
                holder.setText(R.id.state_empty_recommend_title, item.title)
            }

            2 -> {
                // A card with no shortPlay keeps whatever image and text its recycled holder had
                // before.
                item.shortPlay?.let {
                    Glide.with(mContext)
                        .load(it.coverImage)
                        .error(R.drawable.default_cover)
                        .placeholder(R.drawable.place_holder_cover)
                        .transition(ImageLoadOptions.defaults())
                        .into(holder.getView<ImageView>(R.id.store_item_cover))
                    // Shows the first category, or nothing when the list is empty.
                    holder.setText(R.id.store_item_name, it.title)
                        .setText(R.id.store_item_class, it.categories.firstOrNull()?.name ?: "")
                        .setText(R.id.store_item_eps, mContext.getString(R.string.drama_all_eps, it.total))
                }
            }
        }
    }

}
