/*
 * Handles two kinds of event for the feedback form: type 0 refreshes the "n/500" counter on each
 * text change, and any other type dismisses the loading dialog once the email request returns.
 */
package com.cylemex.app.ui.feedback.submit

import app.model.EmailRequestResult
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent

class FeedBackCallback(
    private val fragment: SubmitFeedBackFragment,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when(type){
            0 -> {
                (data as TextViewAfterTextChangeEvent).apply {
                    fragment.binding!!.editCount.text = "%s/500".format(editable?.length ?: 0)
                }
            }
            else ->{
                (data as EmailRequestResult).apply {
                    fragment.mLoadingDialog.dismiss()
                }
            }
        }
    }
}
