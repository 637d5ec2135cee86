/*
 * Turns a list of notification messages into Epoxy rows for one notification `type`: a header, one
 * row per message and at most one load-more footer. Callers change the list or the flags through
 * the public methods, each of which (except `resetLoadMoreState`) ends by asking Epoxy to rebuild,
 * and `buildModels` then redraws everything from `totalNotifications` and the four flags. Row
 * clicks and visibility changes are passed on to the nullable listener fields set by the host.
 * Nothing is drawn, not even the header or footer, while the list is empty.
 */
package com.cylemex.app.ui.message

import android.view.View
import androidx.databinding.g_2
import com.airbnb.epoxy.EpoxyController
import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.LoadMoreViewItemModel
import app.model.NotificationMessage

class  NotificationController(
    val type: Int
) : EpoxyController() {
    /**
     * Source of truth for every rebuild; indexes here count messages only, not the header or
     * footer rows.
     */
    private val totalNotifications = ArrayList<NotificationMessage>()

    /**
     * Passed to the header model on each build; changed only through `setShowReadAll`.
     */
    private var showReadAll = false
    /**
     * The three footer flags are set one at a time and never clear each other; only
     * `resetLoadMoreState` clears them, so once "ended" is set it keeps winning until a reset.
     */
    private var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false

    /**
     * Any of these listeners may be left null, and then the matching row event is dropped without
     * effect.
     */
    var clickMessageListener: ((message: NotificationMessage) -> Unit)? = null
    var actionListener: ((message: NotificationMessage, view: View) -> Unit)? = null
    var expandListener: ((message: NotificationMessage) -> Unit)? = null
    var readAllListener: (() -> Unit)? = null
    var messageItemVisibleChangeListener: ((message: NotificationMessage, visible: Boolean) -> Unit)? = null

    override fun buildModels() {
        if (totalNotifications.isNotEmpty()) {
            // Header Info
            val headerInfo = NotificationHeaderModel()
            // The id includes `type`, so headers from controllers of different types get different
            // ids, e.g. "notificationHeader 2".
            headerInfo.id("notificationHeader $type").type(type).showReadAll(showReadAll)
                .readAllListener {
                    readAllListener?.invoke()
                }
            add(headerInfo)

            totalNotifications.forEachIndexed { index, message ->
                // Whether this message falls on the same day as the previous one (times are in seconds)
                val sameDayAsLast = if (index>0) {
                    // Row 0 has no previous message, so it always gets `sameDay` false.
                    g_2.m(totalNotifications[index-1].time * 1000, message.time * 1000)
                } else {
                    false
                }
                // A message with no book, or a book id of 0, counts as bookless; for example,
                // `book == null` gives 0 and falls through to the content check.
                val bookId = message.book?.bookId ?: 0
                val id = message.id
                // Book Item
                if (bookId != 0) {
                    // Row kind is picked in order: a non-zero book id gives a book row, else
                    // non-empty content gives an activity row, else a plain row. Each model id
                    // embeds the message id, so Epoxy can match rows across rebuilds.
                    NotificationBookItemModel()
                        .id("notificationBookItem $id")
                        .message(message)
                        .sameDay(sameDayAsLast)
                        .listener { message -> clickMessageListener?.invoke(message) } // Click message
                        .actionListener { message, view -> actionListener?.invoke(message, view) } // Click action
                        .expandListener { message -> expandListener?.invoke(message) } // Click expand
                        .visibleChangeListener { visible, message -> onItemVisibleChangeListener(message, visible) }
                        .fullVisibleChangeListener { _, _ -> } // Full visible
                        .addTo(this)
                }
                else if (message.content.isNotEmpty()) {
                    NotificationActiveItemModel()
                        .id("notificationActiveItem $id")
                        .message(message)
                        .sameDay(sameDayAsLast)
                        .listener { message -> clickMessageListener?.invoke(message) }
                        .actionListener { message, view -> actionListener?.invoke(message, view) }
                        .expandListener { message -> expandListener?.invoke(message) } // Click expand
                        .visibleChangeListener { visible, message -> onItemVisibleChangeListener(message, visible) }
                        .fullVisibleChangeListener { _, _ -> } // Full visible
                        .addTo(this)
                }
                // Normal Item
                else {
                    // Plain rows get no expand listener, unlike the other two kinds.
                    NotificationItemModel()
                        .id("notificationItem $id")
                        .message(message)
                        .sameDay(sameDayAsLast)
                        .listener { message -> clickMessageListener?.invoke(message) }
                        .actionListener { message, view -> actionListener?.invoke(message, view) }
                        .visibleChangeListener { visible, message -> onItemVisibleChangeListener(message, visible) }
                        .fullVisibleChangeListener { _, _ -> } // Full visible
                        .addTo(this)
                }
            }

            // At most one footer is added, with priority ended > failed > loading. For example,
            // after `showLoadMore()` then `showLoadMoreFailed()`, both flags are true and only the
            // failed footer shows.
            if (showLoadMoreEnded) {
                LoadMoreEndedItemModel()
                    .id("loadMoreEndedItem")
                    .night(true)
                    .addTo(this)
            } else if (showLoadMoreFailed) {
                LoadMoreFailedItemModel()
                    .withDefaultId()
                    .night(true)
                    .addTo(this)
            } else if (showLoadMore) {
                LoadMoreViewItemModel()
                    .withDefaultId()
                    .night(true)
                    .addTo(this)
            }
        }
    }

    /**
     * Clears all footer flags without requesting a build, so the caller must trigger one;
     * `addData` does.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun showLoadMore() {
        showLoadMore = true
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        requestModelBuild()
    }

    /**
     * Rebuilds only when the value actually changes, so repeated calls with the same value cost
     * nothing.
     */
    fun setShowReadAll(showReadAll: Boolean) {
        if (this.showReadAll != showReadAll) {
            this.showReadAll = showReadAll
            requestModelBuild()
        }
    }

    fun setData(notifications: List<NotificationMessage>) {
        totalNotifications.clear()
        totalNotifications.addAll(notifications)
        // A rebuild is requested for any list, so an empty list also clears the shown items.
        requestModelBuild()
    }

    /**
     * Appends rather than replaces, then drops whatever footer was showing before the single
     * rebuild.
     */
    fun addData(notifications: List<NotificationMessage>) {
        totalNotifications.addAll(notifications)
        resetLoadMoreState()
        requestModelBuild()
    }

    /**
     * `index` is a position in the message list, not an adapter position (the header occupies
     * adapter position 0). Out-of-range values, including negatives, return null.
     */
    fun getItemDate(index: Int): NotificationMessage? {
        if (index >= 0 && index < totalNotifications.size) {
            return totalNotifications[index]
        }
        return null
    }

    /**
     * Removes every message with this id, and requests a rebuild even when none matched.
     */
    fun delete(id: Int) {
        totalNotifications.removeAll { it.id == id }
        requestModelBuild()
    }

    /**
     * Duplicate ids collapse in the set. The return value is how many messages remain, e.g. 5
     * messages minus ids {2, 2, 4} that both exist leaves 3.
     */
    fun deleteData(ids:IntArray): Int {
        val list = ids.toSet()

        val deletedData = totalNotifications.filter {
            list.contains(it.id)
        }
        totalNotifications.removeAll(deletedData)

        requestModelBuild()
        return totalNotifications.size
    }

    /**
     * `indexOfFirst` yields -1 when the id is absent, and then nothing is copied or rebuilt;
     * otherwise only the first match is replaced with its `copy()`.
     */
    fun refresh(id:Int) {
        totalNotifications.indexOfFirst {
            it.id == id
        }.apply {
            if (this > -1) {
                totalNotifications[this] = totalNotifications[this].copy()
                requestModelBuild()
            }
        }
    }

    /**
     * Replaces every entry with its `copy()` and rebuilds, even for an empty list.
     */
    fun refreshAll() {
        totalNotifications.forEachIndexed {index, message ->
            totalNotifications[index] = message.copy()
        }
        requestModelBuild()
    }

    /**
     * Counts messages only; the header and footer rows are not included.
     */
    fun getTotalItemCount():Int {
        return totalNotifications.size
    }

    /**
     * Item models report (visible, message) while the host listener takes (message, visible); this
     * method swaps the order.
     */
    private fun onItemVisibleChangeListener(
        message: NotificationMessage,
        visible: Boolean
    ) {
        messageItemVisibleChangeListener?.invoke(message, visible)
    }

    /**
     * The bodies of the listeners buildModels hands to the item models, under the names their
     * callback classes (NotificationExpandTracker, ControllerBiCallback, ControllerCallback,
     * NotificationCoroutineFunction) call them by.
     */
    companion object {
        // The two-argument ones return a value (Unit) for ControllerBiCallback, a Java Function2.

        // Book rows
        @JvmStatic
        fun onMessageClicked(controller: NotificationController, message: NotificationMessage) {
            // Same action as the book row's click lambda in `buildModels`.
            controller.clickMessageListener?.invoke(message)
        }

        @JvmStatic
        fun onItemActionClicked(controller: NotificationController, message: NotificationMessage, view: View): Unit? =
            controller.actionListener?.invoke(message, view)

        @JvmStatic
        fun onBookExpandClicked(controller: NotificationController, message: NotificationMessage) {
            controller.expandListener?.invoke(message)
        }

        @JvmStatic
        fun onItemVisibilityChanged(controller: NotificationController, visible: Boolean, message: NotificationMessage): Unit? =
            controller.onItemVisibleChangeListener(message, visible)

        /**
         * Does nothing, matching the empty full-visibility lambdas in `buildModels`.
         */
        @JvmStatic
        fun ignoreItemVisibility(visible: Boolean, message: NotificationMessage) {
        }

        // Activity rows
        @JvmStatic
        fun onMessageTapped(controller: NotificationController, message: NotificationMessage) {
            controller.clickMessageListener?.invoke(message)
        }

        @JvmStatic
        fun onActionClicked(controller: NotificationController, message: NotificationMessage, view: View): Unit? =
            controller.actionListener?.invoke(message, view)

        @JvmStatic
        fun onCardClicked(controller: NotificationController, message: NotificationMessage) {
            controller.expandListener?.invoke(message)
        }

        @JvmStatic
        fun onBookVisibilityChanged(controller: NotificationController, visible: Boolean, message: NotificationMessage): Unit? =
            controller.onItemVisibleChangeListener(message, visible)

        @JvmStatic
        fun ignoreBookVisibility(visible: Boolean, message: NotificationMessage) {
        }

        // Text rows
        @JvmStatic
        fun onExpandClicked(controller: NotificationController, message: NotificationMessage) {
            // Despite its name, this forwards to `clickMessageListener`, as the plain row's click
            // lambda does; plain rows have no expand callback.
            controller.clickMessageListener?.invoke(message)
        }

        @JvmStatic
        fun onActionInvoked(controller: NotificationController, message: NotificationMessage, view: View): Unit? =
            controller.actionListener?.invoke(message, view)

        @JvmStatic
        fun onVisibilityChanged(controller: NotificationController, visible: Boolean, message: NotificationMessage): Unit? =
            controller.onItemVisibleChangeListener(message, visible)

        /**
         * Empty, like the other two ignore functions.
         */
        @JvmStatic
        fun ignoreVisibilityChange(visible: Boolean, message: NotificationMessage) {
        }

        /** The value androidx.work.impl.o_2 kind 10 starts the controller's lazy adapter with. */
        @JvmStatic
        fun initialValue(controller: NotificationController): Any = controller.adapter

        // delete(id) and refresh(id)
        @JvmStatic
        fun hasId(id: Int, message: NotificationMessage): Boolean = message.id == id

        /**
         * Same test as `hasId`: true only when the message id equals `id`.
         */
        @JvmStatic
        fun matchesIdForRefresh(id: Int, message: NotificationMessage): Boolean = message.id == id
    }

}
