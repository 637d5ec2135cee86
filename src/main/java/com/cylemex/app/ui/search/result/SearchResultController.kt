/*
 * Builds the Epoxy models for search results held in totalBooks: entries of type 99 carrying a
 * ShortPlay become result cards, type 0 entries become native ad items, and at most one footer
 * follows. setBooks replaces the list and addBooks appends to it and clears the footer flags;
 * both, like the footer setters, rebuild through setData. Card clicks and visibility changes are
 * relayed to listeners the screen registers. release destroys the ad objects and drops the list
 * and listeners.
 */
package com.cylemex.app.ui.search.result

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.ui.home.epoxy_models.LoadMoreEndedItem
import com.cylemex.app.ui.home.epoxy_models.LoadMoreFailedItem
import com.cylemex.app.ui.home.epoxy_models.LoadMoreViewItem
import com.cylemex.app.ui.home.epoxy_models.loadMoreEndedItem
import com.cylemex.app.ui.home.epoxy_models.loadMoreFailedItem
import com.cylemex.app.ui.home.epoxy_models.loadMoreViewItem
import app.callbacks.ItemSensorData
import app.home.HomeFeedData
import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.LoadMoreViewItemModel
import app.func.Invoker4
import group.deny.ad.topon.NativeAdState

class SearchResultController : TypedEpoxyController<List<HomeFeedData>>() {

    /**
     * The same list instance is passed to setData every time, so a change to it appears only after
     * another setData call.
     */
    private val totalBooks = mutableListOf<HomeFeedData>()

    private var showLoadMoreEnded = false

    private var showLoadMoreFailed = false

    fun hasBooks(): Boolean{
        return totalBooks.isNotEmpty()
    }

    /**
     * Does not reset the footer flags, so a footer set earlier still shows after the new results.
     */
    fun setBooks(books: List<HomeFeedData>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    /**
     * Clearing the flags here means a loading footer disappears as soon as the next page is
     * appended.
     */
    fun addBooks(books: List<HomeFeedData>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    /**
     * Setting this field directly does not rebuild; showLoadMore() sets it and then calls setData.
     */
    var showLoadMore = false

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    private var bookItemClickedListener:  Invoker4? = null

    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun setOnBookItemClickedListener(bookItemClickedListener: Invoker4?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    /**
     * Only clears the flags and does not rebuild, so a caller other than addBooks needs a setData
     * afterwards to hide the footer.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * Indexes count every entry, ads included, so a card's realPos and sensor indexes are its
     * position in totalBooks. Types other than 99 and 0 build nothing, and a type-99 entry whose
     * data is not a ShortPlay is skipped.
     */
    override fun buildModels(data: List<HomeFeedData>) {
        data.forEachIndexed { index, it ->
            when {
                it.type == 99 -> {
                    val book = it.data
                    if (book is ShortPlay) {
                        searchResultItem {
                            // Epoxy needs each model id to be unique, so the list should not hold
                            // the same drama twice.
                            id("searchResultItem ${book.id}")
                            shortPlay(book)
                            realPos(index)
                            sensorData(
                                ItemSensorData(
                                    bookId = "${book.id}",
                                    indexInGroup = index,
                                    indexInPage = index,
                                    recommendId = "${book.id}"
                                )
                            )
                            // Passes the drama id as text, two nulls and the position the card
                            // reports, which is its realPos.
                            listener { _, pos ->
                                bookItemClickedListener?.invoke((it.data as ShortPlay).id.toString(), null, null, pos)
                            }
                            visibleChangeListener {
                                    visible, sensorData -> onItemVisibleChangeListener(visible!!, sensorData!!)
                            }
                        }
                    }
                }

                it.type == 0 -> {
                    nativeAdItem {
                        // Ad ids are keyed by list index, so an ad's id changes when entries are
                        // inserted before it.
                        id("nativeAdItem $index}")
                        nativeAdItem(it.data as NativeAdState)
                    }
                }
            }
        }
        // Only one footer is built, checked in this order: ended wins over failed, and failed over
        // loading.
        if (showLoadMoreEnded) {
            loadMoreEndedItem {
                id("loadMoreEndedItem")
                night(true)
                // New layout params make the footer span every column of the staggered grid
                // instead of one cell.
                onBind { _, view, _ ->
                    view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }

        } else if (showLoadMoreFailed) {
            loadMoreFailedItem {
                id("loadMoreFailedItem")
                night(true)
                onBind { _, view, _ ->
                    view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }
        } else if (showLoadMore) {
            loadMoreViewItem {
                id("loadMoreViewItem")
                night(true)
                onBind { _, view, _ ->
                    view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }
        }
    }

    private fun onItemVisibleChangeListener(visible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible, sensorData)
    }

    /** A click on the card of data (the drama play) at position pos. */
    fun onBookItemClicked(data: HomeFeedData, play: ShortPlay, pos: Int?) {
        bookItemClickedListener?.invoke(play.id.toString(), null, null, pos)
    }

    /**
     * Calls destory on each native ad before the list is emptied and both listeners are dropped.
     * The models already built stay until setData runs again.
     */
    fun release() {
        totalBooks.filter {
            (it.type == 0)
        }.takeIf { it.isNotEmpty() }?.forEach {
            val adData = it.data
            if (adData is NativeAdState) {
                (adData as NativeAdState).nativeAd?.destory()
            }
        }
        totalBooks.clear()
        bookItemClickedListener = null
        bookItemVisibleChangeListener = null
    }

    companion object {
        const val TAG = "SearchResultController"

        /** The footers' bind step: each footer spans every column of the staggered grid. */
        @JvmStatic
        fun applyFullSpanToLoadMoreEnded(model: LoadMoreEndedItemModel, view: LoadMoreEndedItem, position: Int) = applyFullSpan(view)

        @JvmStatic
        fun applyFullSpanToLoadMoreFailed(model: LoadMoreFailedItemModel, view: LoadMoreFailedItem, position: Int) = applyFullSpan(view)

        @JvmStatic
        fun applyFullSpanToLoadMore(model: LoadMoreViewItemModel, view: LoadMoreViewItem, position: Int) = applyFullSpan(view)

        /**
         * This is the same full-span step as the onBind lambdas in buildModels, applied to any
         * footer view.
         */
        private fun applyFullSpan(view: View) {
            view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { isFullSpan = true }
        }

        /** A card of controller came into or went out of view. */
        @JvmStatic
        fun onBookItemVisibleChanged(controller: SearchResultController, visible: Boolean?, sensorData: ItemSensorData?): Unit? {
            // Drops the event when either argument is null, whereas the lambda in buildModels
            // asserts both are non-null.
            if (visible != null && sensorData != null) controller.onItemVisibleChangeListener(visible, sensorData)
            return Unit
        }
    }
}
