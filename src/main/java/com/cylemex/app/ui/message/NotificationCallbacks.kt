/*
 * Turns a value from the message view model into a change of the message screen. The kind chosen
 * at construction decides how the value is cast and used, so a value of another type throws
 * ClassCastException. Each kind works on the fragment's controller, its state helper and its
 * load-more scroll listener. Every call returns Unit.
 */
package com.cylemex.app.ui.message

import app.common.AppUtils
import app.model.NotificationMessage
import android.widget.Toast
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail
import state.Loading

/**
 * The message screen's answers to its view model, by kind: 0 the unread count (read-all shows while
 * something is unread), 2 a deleted message's id, 1 no further page, 3 a list result, 4 a finished further
 * page, 5 a failed one.
 */
class NotificationCallbacks(private val fragment: NotificationFragment, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        with(fragment) {
            when (kind) {
                // A count of 3 shows read-all, while 0 hides it.
                0 -> controller.setShowReadAll((value as Int) > 0)
                2 -> {
                    controller.delete(value as Int)
                    // Removing the last row switches to the empty view instead of leaving a blank
                    // list.
                    if (controller.getTotalItemCount() == 0) mStateHelper.showEmpty()
                }
                1 -> {
                    loadMoreTask.setHasMoreData(false)
                    controller.showLoadMoreEnded()
                }
                3 -> {
                    val result = value as CollectLoadResult<*>
                    binding!!.refreshLayout.isRefreshing = false
                    when (val state = result.state) {
                        // The loading view shows only while the list has no rows, so a refresh
                        // over existing rows keeps them on screen.
                        Loading -> if (controller.getTotalItemCount() == 0) mStateHelper.showLoading()
                        EmptyResult -> {
                            hasLoaded = true
                            // A null list counts as empty.
                            val list = result.data as List<NotificationMessage>? ?: emptyList()
                            if (list.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                controller.setData(list)
                            }
                            // Clearing the flag lets scrolling ask for the next page again.
                            loadMoreTask.setIsLoadMore(false)
                        }
                        is ErrorDetail -> {
                            mStateHelper.setErrorDesc(AppUtils.getErrorHint(requireContext(), state.code, state.desc))
                            mStateHelper.showError()
                        }
                        else -> {}
                    }
                }
                4 -> loadMoreTask.setIsLoadMore(value as Boolean)
                else -> {
                    controller.showLoadMoreFailed()
                    val error = value as Throwable
                    // An error with no message shows an empty toast.
                    Toast.makeText(requireContext(), error.message ?: "", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return Unit
    }
}
