/*
 * Binds each category to one tab view, using the same label rule as HomeCategoryAdapter: ids -2
 * and -1 get fixed localized strings, and other categories show their name.
 */
package com.cylemex.app.ui.home.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import app.home.HomeCategory

class HomeTabAdapter : BaseQuickAdapter<HomeCategory, BaseViewHolder>(
    R.layout.item_home_tab
) {


    override fun convert(helper: BaseViewHolder, item: HomeCategory) {
        val categoryText = when(item.category?.id) {
            -2L -> mContext.getString(R.string.drama_category_hot)
            -1L -> mContext.getString(R.string.drama_category_new)
            else -> item.category?.name
        }
        helper.setText(R.id.item_tab, categoryText)
        // The root and the text are both set from item.checked on every bind, so a recycled tab
        // drops an earlier selection.
        helper.getView<ConstraintLayout>(R.id.item_root).isSelected = item.checked
        helper.getView<TextView>(R.id.item_tab).isSelected = item.checked

    }
}
