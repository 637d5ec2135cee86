package com.cylemex.app.ui.home.model_helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page once the list is scrolled to within [visibleThreshold] items of its end,
 * unless a page is loading or there is no more data. The subclass fetches the page in
 * [fetchMoreData] and reports through setIsLoadMore / setHasMoreData.
 */
abstract class LoadMoreRecyclerViewScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    private val visibleThreshold = 3
    private var isLoadMore = false
    private var hasMoreData = true

    fun setIsLoadMore(loading: Boolean) {
        isLoadMore = loading
    }

    fun setHasMoreData(hasMore: Boolean) {
        hasMoreData = hasMore
    }

    abstract fun fetchMoreData()

    private fun lastVisiblePosition(): Int = when (val manager = layoutManager) {
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        is GridLayoutManager -> manager.findLastVisibleItemPosition()
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        else -> 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 && dy == 0) return
        if (isLoadMore || !hasMoreData) return
        if (lastVisiblePosition() + visibleThreshold >= layoutManager.itemCount) {
            fetchMoreData()
        }
    }
}
