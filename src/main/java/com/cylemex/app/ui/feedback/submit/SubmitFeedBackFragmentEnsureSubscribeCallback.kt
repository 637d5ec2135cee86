/*
 * Reacts to the feedback request's result. Code 200 shows the reply or new-feedback success toast,
 * returns RESULT_OK to the caller and closes the activity. Any other code shows the server's
 * message and leaves the form open.
 */
package com.cylemex.app.ui.feedback.submit

import android.app.Activity
import app.common.ShareHelper
import app.model.EmailRequestResult
import com.novelyouth.app.R

internal class SubmitFeedBackFragmentEnsureSubscribeCallback(
    private val fragment: SubmitFeedBackFragment,
) : (EmailRequestResult) -> Unit {

    override fun invoke(result: EmailRequestResult) {
        if (result.code == 200) {
            ShareHelper.showToast(
                fragment.requireContext(),
                fragment.getString(
                    if (fragment.isReply) {
                        R.string.feed_back_reply_success
                    } else {
                        R.string.feed_back_success
                    }
                )
            )
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        } else {
            ShareHelper.showToast(fragment.requireContext(), result.message)
        }
    }
}
