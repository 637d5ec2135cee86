/*
 * Applies each feedback detail load result to the fragment's views, choosing by state. Data
 * arrives with EmptyResult, EndState and errors only end the refresh, and Loading changes nothing.
 */
package com.cylemex.app.ui.feedback.detail

import model.FeedDetail
import state.CollectLoadResult
import state.EmptyResult
import state.EndState
import state.ErrorDetail
import state.Loading

internal class SetupFeedListReference(private val receiver: FeedbackDetailFragment) : Function1<CollectLoadResult<*>, Unit> {
    override fun invoke(p0: CollectLoadResult<*>) {
        when (val loadState = p0.state) {
            EmptyResult -> {
                val adapter = receiver.adapter
                receiver.mStateHelper.showContent()
                val items = p0.data as List<*>?
                if (items != null) {
                    // A pull-to-refresh replaces the list and stops the spinner. Otherwise the
                    // page is appended, and buildItems' flag is true only when the adapter was
                    // empty, as for the first page.
                    if (receiver.binding!!.feedDetailRefresh.isRefreshing) {
                        receiver.binding!!.feedDetailRefresh.setRefreshing(false)
                        adapter.setNewData(FeedbackDetailFragment.buildItems(items as List<FeedDetail>, true))
                    } else {
                        val isEmpty = adapter.data.isEmpty()
                        val list = FeedbackDetailFragment.buildItems(items as List<FeedDetail>, isEmpty)
                        adapter.addData(list)
                        adapter.notifyDataSetChanged()
                    }
                }
                // Runs even when data is null, so the load-more footer is released either way.
                adapter.loadMoreComplete()
            }
            Loading -> {
            }
            EndState -> {
                receiver.mStateHelper.showContent()
                receiver.binding!!.feedDetailRefresh.setRefreshing(false)
            }
            is ErrorDetail -> {
                receiver.binding!!.feedDetailRefresh.setRefreshing(false)
                // The error view replaces content only when no data is shown; items already listed
                // stay visible.
                if (receiver.adapter.data.isEmpty()) {
                    receiver.mStateHelper.showError()
                }
            }
        }
    }
}
