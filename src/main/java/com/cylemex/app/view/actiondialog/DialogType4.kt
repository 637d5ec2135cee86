/*
 * Groups a BaseQuickAdapter that fills each grid cell from a Book with its cover image, name and
 * subclass name.
 */
package com.cylemex.app.view.actiondialog

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import imageload.ImageLoadOptions
import app.model.Book

object DialogType4 {
  class ExitDialogUserActionPopActionDetailAdapter :
      BaseQuickAdapter<Book, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {
    override fun convert(helper: BaseViewHolder, book: Book) {
      // The placeholder shows while the cover loads, and default_cover shows if the load fails.
      Glide.with(helper.itemView.context)
          .load(book.cover?.vert)
          .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
          .transition(ImageLoadOptions.defaults())
          .into(helper.getView<View>(R.id.dialog_item_book_cover) as ImageView)
      helper.setText(R.id.dialog_item_book_name, book.name)
          .setText(R.id.dialog_item_book_category, book.subclassName)
    }

    /**
     * The item id is the book's id, so two entries for the same book share one id.
     */
    override fun getItemId(position: Int) = getItem(position)!!.bookId.toLong()
  }
}
