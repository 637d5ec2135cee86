package com.cylemex.app.ui.search.result

import app.epoxy.models.NativeAdItemModel
import com.airbnb.epoxy.EpoxyController
import searchui.SearchResultItemModel

/** Adds a search result card, set up by modelInitializer, to the controller. */
inline fun EpoxyController.searchResultItem(modelInitializer: SearchResultItemModel.() -> Unit) {
    SearchResultItemModel().apply(modelInitializer).addTo(this)
}

/** Adds a native ad card, set up by modelInitializer, to the controller. */
inline fun EpoxyController.nativeAdItem(modelInitializer: NativeAdItemModel.() -> Unit) {
    NativeAdItemModel().apply(modelInitializer).addTo(this)
}
