package com.cylemex.app.view.actiondialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.ad.topon.AdsDelegateViewModel
import popup.ItemDetail

/**
 * Builds the popup and ad-delegate view models: with a popup detail the book-carousel popup's
 * ActionTypeSixViewModel, with a page list the ad delegate's AdsDelegateViewModel.
 */
class ViewModelFactory private constructor(val detail: ItemDetail?, val pages: ArrayList<*>?) : ViewModelProvider.Factory {
    constructor(detail: ItemDetail) : this(detail, null)
    constructor(pages: ArrayList<*>) : this(null, pages)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        detail != null && modelClass.isAssignableFrom(ActionTypeSixViewModel::class.java) ->
            ActionTypeSixViewModel(detail) as T
        modelClass.isAssignableFrom(AdsDelegateViewModel::class.java) -> AdsDelegateViewModel() as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
