/*
 * Turns a list of home-feed entries into Epoxy models for a grid. Short-play entries become
 * clickable grid items and ad entries become native ad items, followed by at most one footer for
 * loading, failure or end of list. The controller keeps its own copy of the feed in feedList:
 * setHomeFeedList replaces it, addMoreFeeds appends a page, and each footer method flips the flags
 * and resubmits feedList through setData, which triggers buildModels. Clicks and visibility events
 * from grid items are forwarded to listeners the host sets, and release destroys native ads and
 * drops every listener.
 */
package com.cylemex.app.ui.home

import app.callbacks.ItemSensorData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.ui.home.model_helpers.EpoxyOnItemClickListener
import feed.HomePageFeedType
import app.func.Invoker3
import group.deny.ad.topon.NativeAdState
import app.home.HomeFeedData
import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.LoadMoreViewItemModel
import app.epoxy.models.NativeAdItemModel
import app.epoxy.models.ShortPlayGridItemModel

class HomeController(
    private val pageName: String,
    private val language: String
) :
    TypedEpoxyController<List<HomeFeedData>>() {

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var bookItemVisibleChangeListener: ((visible: Boolean, ItemSensorData) -> Unit)? = null

    private var bookItemFullVisibleChangeListener: Invoker3? = null

    /**
     * Running copy of the entries shown so far. The footer methods rebuild from it, so pages
     * appended with addMoreFeeds stay on screen when only the footer changes.
     */
    private val feedList = mutableListOf<HomeFeedData>()

    private var adLoopNum = 0

    /**
     * Footer flags; buildModels reads them in a fixed order, so more than one may be true at a
     * time.
     */
    private var showLoadMore = false

    private var showLoadMoreEnded = false

    private var showLoadMoreFailed = false

    /** Asks again for the page that failed: a tap on the failed footer. */
    var onLoadMoreRetry: (() -> Unit)? = null

    /**
     * Each feed item claims one span, while footers claim three through spanSize1.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ ->
        1
    }

    private val spanSize1 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }


    /**
     * Stays true after showLoadMoreFailed, because only resetLoadMoreState, showLoadMoreEnded and
     * addMoreFeeds clear it.
     */
    fun isLoadingMore(): Boolean {
        return showLoadMore
    }


    fun loadMoreEnd(): Boolean {
        return showLoadMoreEnded
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener

    }

    fun setOnBookItemVisibleChangeListener(listener: ((visible: Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = listener
    }

    fun setOnBookItemFullVisibleChangeListener(listener: Invoker3?) {
        this.bookItemFullVisibleChangeListener = listener
    }

    private fun onItemClicked(itemType: Int, bookData: Any? = null,itemSensorData: ItemSensorData) {
        epoxyOnItemClickListener?.onClick(itemType, bookData,itemSensorData)
    }

    private fun onItemVisibleChangeListener(visible: Boolean, itemSensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible,itemSensorData)
    }

    private fun onItemFullVisibleChangeListener(
        bookId: String,
        visible: Boolean,
        index: Int
    ) {
        bookItemFullVisibleChangeListener?.invoke(bookId, visible, index)
    }

    /**
     * Clears the footer flags before submitting, so a fresh list never shows a footer left over
     * from the previous feed.
     */
    fun setHomeFeedList(list: List<HomeFeedData>) {
        feedList.clear()
        feedList.addAll(list)
        resetLoadMoreState()
        if (adLoopNum > 0) {
            feedList.size
        }
        setData(list)
    }

    /**
     * Entries whose type matches neither case add no model. For example, a type 99 entry at index
     * 4 adds a grid item with realPosition 4, and a type 0 entry at index 5 adds an ad model whose
     * id contains 5 and the page name.
     */
    override fun buildModels(data: List<HomeFeedData>?) {
        data?.forEachIndexed { index, model ->
            when (model.type) {
                HomePageFeedType(99) -> {
                    getModels(model.data as ShortPlay, index)
                }

                HomePageFeedType(0) -> {
                    add(
                        NativeAdItemModel()
                            .id("nativeAdItem $index $pageName")
                            .nativeAdItem(model.data as NativeAdState)
                            .spanSizeOverride(defaultSpanSize)
                    )
                }
            }
        }

        when {
            // The first true flag wins, so at most one footer is added. After showLoadMore and
            // then showLoadMoreFailed, both flags are true and the failed footer shows; its view
            // is given a click listener on bind that calls onLoadMoreRetry.
            showLoadMoreFailed -> {
                //show load more failed view
                add(
                    LoadMoreFailedItemModel().withDefaultId().night(true).onBind { _, view, _ -> view.setOnClickListener { onLoadMoreRetry?.invoke() } }.spanSizeOverride(spanSize1)
                )
            }
            showLoadMore -> {
                //show load more view
                add(LoadMoreViewItemModel().withDefaultId().night(true).spanSizeOverride(spanSize1))
            }
            // The ended footer's id includes the language, so it differs between controllers built
            // for different languages.
            showLoadMoreEnded -> {
                //show load more ended view
                add(
                    LoadMoreEndedItemModel().id("loadMoreEndedItem $language").night(true)
                        .spanSizeOverride(spanSize1)
                )
            }
        }
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(feedList)
    }

    /**
     * Resets first, so a lingering loading or failed flag cannot outrank the ended footer in
     * buildModels.
     */
    fun showLoadMoreEnded() {
        resetLoadMoreState()
        showLoadMoreEnded = true
        setData(feedList)
    }

    /**
     * Leaves showLoadMore set, but the failed branch is checked first in buildModels, so the
     * failed footer still shows.
     */
    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(feedList)
    }

    /**
     * The model id combines the play's id, title and page name but not the index, so the same play
     * keeps its id as pages are appended. Sensor data uses index for both position arguments and
     * the play id as recommendId. The full-visibility callback reads recommendId back as the
     * bookId and uses recommendIndex, falling back to 0 when it is null.
     */
    private fun getModels(shortPlay: ShortPlay, index: Int){
        add(ShortPlayGridItemModel()
            .id("shortPlayGridItem ${shortPlay.id}  ${shortPlay.title} $pageName")
            .shortPlay(shortPlay)
            .sensorData(ItemSensorData(shortPlay.id.toString(), index, index, recommendId = shortPlay.id.toString()))
            .listener { play ->
                onItemClicked(
                    1,
                    play,
                    ItemSensorData(play.id.toString(), index, index, recommendId = play.id.toString())
                )
            }
            .visibleChangeListener { visible, itemSensorData ->
                onItemVisibleChangeListener(visible, itemSensorData)
            }.fullVisibleChangeListener { visible, sensorData ->
                onItemFullVisibleChangeListener(
                    sensorData.recommendId.toString(),
                    visible,
                    sensorData.recommendIndex ?: 0
                )
            }
            .realPosition(index)
            .spanSizeOverride(defaultSpanSize)
        )
    }

    /**
     * Appending and clearing the flags in one step replaces the loading footer with the new rows
     * in a single rebuild.
     */
    fun addMoreFeeds(data: List<HomeFeedData>) {
        feedList.addAll(data)
        resetLoadMoreState()
        setData(feedList)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Empties both the stored feed and the displayed models.
     */
    fun clearData() {
        feedList.clear()
        resetLoadMoreState()
        setData(emptyList())
    }

    /**
     * Only entries of type 0 whose data really is a NativeAdState have their ad destroyed, and a
     * null nativeAd is skipped. No setData follows, so models already built stay until the next
     * submission.
     */
    fun release(){
        val nativeAd = feedList.filter { it.type == HomePageFeedType(0) }
        if (nativeAd.isNotEmpty()){
            nativeAd.forEach { feedData ->
                val nativeAdState = feedData.data
                if (nativeAdState is NativeAdState) {
                    nativeAdState.nativeAd?.destory()
                }
            }
        }
        feedList.clear()
        // From here on, clicks and visibility events reach no listener, since every forwarder uses
        // a safe call.
        epoxyOnItemClickListener = null
        onLoadMoreRetry = null
        bookItemVisibleChangeListener = null
        bookItemFullVisibleChangeListener = null
    }

    companion object {
        const val TAG = "HomeController"

        /** A tap on the short play at index: the grid item's click (MixedCallback kind 0). */
        @JvmStatic
        fun openShortPlay(controller: HomeController, index: Int, play: ShortPlay) {
            // Builds the same sensor data as the grid item's own click listener, so a call from
            // outside reports the same values as a real tap.
            controller.onItemClicked(
                1,
                play,
                ItemSensorData(play.id.toString(), index, index, recommendId = play.id.toString())
            )
        }
    }
}
