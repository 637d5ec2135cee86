/*
 * Builds one DialogSixItemModel row per book of an ItemDetail and forwards row clicks to an
 * EpoxyOnItemClickListener as numeric codes. setData stores the detail and rebuilds. setBookIds
 * replaces the ids marked as already in the library, and it rebuilds only when data is set.
 * buildModels adds nothing until setData has been called.
 */
package com.cylemex.app.view.actiondialog

import android.view.View
import app.callbacks.ItemSensorData
import app.model.Book
import app.model.Recommend
import com.airbnb.epoxy.EpoxyController
import com.novelyouth.app.R
import com.cylemex.app.ui.home.model_helpers.EpoxyOnItemClickListener
import popup.ItemDetail
import app.ui.dialog.DialogSixItemModel

class DialogSixController : EpoxyController() {
  private val bookIds = mutableListOf<Int>()
  private var data: ItemDetail? = null
  private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

  override fun buildModels() {
    data?.run {
      books.forEachIndexed { index, book ->
        DialogSixItemModel()
          .id("dialogSixItem ${book.bookId} $index")
          .title(title)
          .book(book)
          .inLib(bookIds.contains(book.bookId))
          .listener { view, clickedBook, _, _ ->
            if ((view as android.view.View).id == R.id.btn_add_library) {
              // The add-to-library button sends code 12; a tap anywhere else sends 1. Both pass
              // the book and null sensor data.
              onItemClicked(12, clickedBook, null)
            } else {
              onItemClicked(1, clickedBook, null)
            }
          }.also { this@DialogSixController.add(it) }
      }
    }
  }

  /**
   * The item listener's body as a function: the add-to-library button gives 12, a tap elsewhere
   * on the book gives 1.
   */
  fun onButtonClicked(view: View, book: Book, recommend: Recommend?, sensorData: ItemSensorData?) {
    if (view.id == R.id.btn_add_library) {
      onItemClicked(12, book, null)
    } else {
      onItemClicked(1, book, null)
    }
  }

  fun setBookIds(bookIds: List<Int>) {
    // Clearing first makes this a replacement of the id list, not a merge.
    this.bookIds.clear()
    this.bookIds.addAll(bookIds)
    if (data != null) requestModelBuild()
  }

  fun setData(data: ItemDetail) {
    this.data = data
    requestModelBuild()
  }

  fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
    this.epoxyOnItemClickListener = epoxyOnItemClickListener
  }

  private fun onItemClicked(
      what: Int,
      arg1: Any? = null,
      sensorData: ItemSensorData?
  ) {
    // Clicks are dropped while no listener is set.
    epoxyOnItemClickListener?.onClick(what, arg1, sensorData)
  }
}
