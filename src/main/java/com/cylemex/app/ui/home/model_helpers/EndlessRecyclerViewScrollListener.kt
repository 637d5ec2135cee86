package com.cylemex.app.ui.home.model_helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once each time the end comes near. The loading flag blocks repeats until the
 * item count changes.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {
    /**
     * The first element seeds the maximum, so all-negative positions still give their largest
     * value. An empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5

    // The current offset index of data you have loaded
    private var currentPage = 0

    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0

    // True if we are still waiting for the last set of data to load.
    var loading = true

    // Sets the starting page index
    private val startingPageIndex = 0

    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold *= 1
        } else if (layoutManager is LinearLayoutManager) {
            visibleThreshold *= 1
        }
    }

    /**
     * Any other layout manager yields 0. That triggers a load only while there are fewer items
     * than visibleThreshold.
     */
    private val lastVisibleItem: Int
        get() {
            val lastVisibleItemPosition = if (layoutManager is StaggeredGridLayoutManager) {
                val manager = layoutManager as StaggeredGridLayoutManager
                // Last visible child of each span, searched from the end that matches the layout direction
                val lastVisibleItemPositions = manager.findLastVisibleItemPositions(null)
                getLastVisibleItem(lastVisibleItemPositions)
            } else if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            } else if (layoutManager is LinearLayoutManager) {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            } else {
                0
            }
            return lastVisibleItemPosition
        }

    /**
     * Example: with threshold 5, last visible 20 and itemCount 24, 25 > 24, so page currentPage +
     * 1 is requested.
     */
    private fun scrollState() {
        val lastvisibleItem = lastVisibleItem
        val itemCount = layoutManager.itemCount

        // Check if we've scrolled to the end of the list
        if (!loading && lastvisibleItem + visibleThreshold > itemCount) {
            loading = true

            // Move to the next page and request it
            currentPage++
            onLoadMore(currentPage)
        }
    }


    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val itemCount = layoutManager.itemCount

        // If it's still loading and the dataset count has changed,
        // we conclude it has finished loading.
        if (loading && itemCount != previousTotalItemCount) {
            // loading starts true, so no request goes out before the first count change.
            loading = false
            previousTotalItemCount = itemCount
        }
        scrollState()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Idle clears loading only once the count has changed, so a page still on its way is
            // not requested again.
            if (loading && layoutManager.itemCount != previousTotalItemCount) {
                loading = false
                previousTotalItemCount = layoutManager.itemCount
            }
            scrollState()
        }
    }

    // Resets paging back to the starting page
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        // Requests stay blocked until the item count moves off 0.
        loading = true
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int)
}
