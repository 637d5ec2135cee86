package com.cylemex.app.ui.home.epoxy_models

import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.LoadMoreViewItemModel
import com.airbnb.epoxy.ModelCollector

/** Adds a "no more items" footer, set up by [modelInitializer], to the models being built. */
inline fun ModelCollector.loadMoreEndedItem(modelInitializer: LoadMoreEndedItemModel.() -> Unit) {
    add(LoadMoreEndedItemModel().apply(modelInitializer))
}

/** Adds a "loading failed" footer, set up by [modelInitializer], to the models being built. */
inline fun ModelCollector.loadMoreFailedItem(modelInitializer: LoadMoreFailedItemModel.() -> Unit) {
    add(LoadMoreFailedItemModel().apply(modelInitializer))
}

/** Adds a "loading more" footer, set up by [modelInitializer], to the models being built. */
inline fun ModelCollector.loadMoreViewItem(modelInitializer: LoadMoreViewItemModel.() -> Unit) {
    add(LoadMoreViewItemModel().apply(modelInitializer))
}
