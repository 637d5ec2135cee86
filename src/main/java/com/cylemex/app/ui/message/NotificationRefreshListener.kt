package com.cylemex.app.ui.message

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Reloads the messages on pull to refresh, and when a message screen opened from this one comes back. */
class NotificationRefreshListener(private val fragment: NotificationFragment) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {
        fragment.viewModel.fetchMessages(false)
    }

    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.fetchMessages(false)
    }
}
