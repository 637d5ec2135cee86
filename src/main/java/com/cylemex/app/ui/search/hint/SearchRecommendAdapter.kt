/*
 * Binds each ShortPlay into a grid cell: its title, the name of its first category and its cover
 * image, loaded by Glide with a placeholder and an error image.
 */
package com.cylemex.app.ui.search.hint

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import image.ImageLoadOptions

class SearchRecommendAdapter : BaseQuickAdapter<ShortPlay, BaseViewHolder>(R.layout.store_item_grid) {
    override fun convert(helper: BaseViewHolder, item: ShortPlay) {
        helper.setText(R.id.store_item_name, item.title)
        // Only the first category's name is shown; an item without categories shows none.
        helper.setText(R.id.store_item_class, item.categories.firstOrNull()?.name ?: "")
        // place_holder_cover shows while the cover loads, and default_cover replaces it if the
        // load fails.
        Glide.with(mContext).load(item.coverImage).error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(ImageLoadOptions.defaults()).into(helper.getView<ImageView>(R.id.store_item_cover))
    }
}
