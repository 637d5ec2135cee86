/*
 * Builds the view model chosen by kind, giving either one the shared memoryLruCache from
 * AppDataProvider and the feed id.
 */
package com.cylemex.app.ui.feedback.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cylemex.app.ui.message.MessageViewModel
import app.data.AppDataProvider

// kind 0 creates the feedback detail model, any other kind the message model
class FeedbackDetailViewModelFactory(private val feedId: Int,
                                     private val kind: Int
) : ViewModelProvider.Factory {
    /**
     * The requested class must be assignable from the class being built, otherwise
     * IllegalArgumentException is thrown; asking for ViewModel itself also passes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (kind == 0) {
            if (!modelClass.isAssignableFrom(FeedbackDetailViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return FeedbackDetailViewModel(AppDataProvider.memoryLruCache(), feedId) as T
        }
        if (!modelClass.isAssignableFrom(MessageViewModel::class.java)) {
            throw IllegalArgumentException("No such ViewModel.")
        }
        @Suppress("UNCHECKED_CAST")
        return MessageViewModel(AppDataProvider.memoryLruCache(), feedId) as T
    }
}
