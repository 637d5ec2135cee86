/*
 * Binds a list of two row kinds: kind 0 rows show a title, and kind 1 rows show a category name
 * and mark the chosen one as selected. Categories with id -2 or -1 show fixed localized labels
 * instead of their own name.
 */
package com.cylemex.app.ui.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import app.home.HomeCategory

class HomeCategoryAdapter :
    BaseMultiItemQuickAdapter<HomeCategory, BaseViewHolder>(mutableListOf()) {

    //初始化布局
    init {

        addItemType(0, R.layout.item_home_category_title)

        addItemType(1, R.layout.item_home_category_data)
    }

    /**
     * A null title shows empty text. Selection is set from item.checked on every bind, so a
     * recycled view never keeps an earlier row's selected state.
     */
    override fun convert(helper: BaseViewHolder, item: HomeCategory) {
        if (item.itemType == 0) {
            helper.setText(R.id.tv_title, item.title?:"")
        } else {
            val categoryText = when(item.category?.id) {
                -2L -> mContext.getString(R.string.drama_category_hot)
                -1L -> mContext.getString(R.string.drama_category_new)
                else -> item.category?.name
            }
            helper.setText(
              R.id.tv_category, categoryText
            )
            (helper.getView<TextView>(R.id.tv_category)).isSelected = item.checked
        }

    }
}
