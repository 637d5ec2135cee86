/*
 * Shows one short play as a grid cell. bindView loads the cover through Glide with placeholder and
 * error drawables, fills in the title and the first category, and installs a click handler that
 * passes the play to listener.
 */
package com.cylemex.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreItemBinding
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.novelyouth.app.R
import imageload.ImageLoadOptions
import app.callbacks.ItemSensorData

class ShortPlayGridItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val bindingLazy = lazy {
        StoreItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: StoreItemBinding
        get() = bindingLazy.value
    var listener: ((shortBook: ShortPlay) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null
    /**
     * Must be assigned before bindView, because reading it earlier throws.
     */
    lateinit var shortPlay: ShortPlay
    lateinit var sensorData: ItemSensorData
    fun bindView() {
        Glide.with(binding.storeItemCover)
            .load(shortPlay.coverImage)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(ImageLoadOptions.create())
            .into(binding.storeItemCover)

        binding.storeItemName.text = shortPlay.title
        // Reads the first category only; an empty categories list leaves the label blank.
        binding.storeItemClass.text = shortPlay.categories.firstOrNull()?.name ?: ""
        // The handler reads shortPlay when clicked, not when bound, so a later reassignment and
        // rebind sends the new play. A null listener makes clicks do nothing.
        setOnClickListener {
            listener?.invoke(this@ShortPlayGridItem.shortPlay)
        }

    }
}
