/*
 * Supplies a ViewModelProvider with DramaPlayViewModel instances bound to one fixed drama id, and
 * rejects any other requested class with IllegalArgumentException.
 */
package com.cylemex.app.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DramaPlayViewModelFactory(
    private val dramaId: Long
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DramaPlayViewModel::class.java)) {
            return DramaPlayViewModel(dramaId) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
