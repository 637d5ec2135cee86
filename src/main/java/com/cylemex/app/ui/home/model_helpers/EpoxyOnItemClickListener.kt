package com.cylemex.app.ui.home.model_helpers

import app.callbacks.ItemSensorData

/**
 * Told when an item of an Epoxy list is tapped: the item's type, its data and the tracking data
 * it was shown with.
 */
interface EpoxyOnItemClickListener {
    fun onClick(type: Int, item: Any?, sensorData: ItemSensorData?)
}
