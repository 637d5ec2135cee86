package com.cylemex.app.ui.help

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackActivity
import com.novelyouth.app.R

/**
 * Asks what the new feedback is about (the feedback types) and opens the feedback form for the
 * chosen type.
 */
class FeedbackDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_feed_back)
            .setItems(R.array.use_feed_items) { _, which ->
                // Feedback types are 1-based.
                startActivity(Intent(requireContext(), SubmitFeedBackActivity::class.java).putExtra("feed_type", which + 1))
            }
            .create()
}
