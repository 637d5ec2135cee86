/*
 * A card view for one recommended book. Callers set title, book, recommend, sensorData and inLib,
 * then call bind to copy them into the inflated layout. book is lateinit, so it must be assigned
 * before bind runs.
 */
package com.cylemex.app.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BookItemBinding
import app.callbacks.ItemSensorData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.novelyouth.app.R
import app.func.Invoker3
import app.func.Invoker4
import imageload.ImageLoadOptions
import app.model.Book
import app.model.Recommend

class DialogSixItem(context: Context) : FrameLayout(context, null, 0) {
    var listener: Invoker4? = null
    var fullVisibleChangeListener: Invoker3? = null
    var visibleChangeListener: ((viewVisible: Boolean, sensorData: ItemSensorData?) -> Unit)? = null

    /**
     * Lazy, so the layout is inflated into this frame on the first bind.
     */
    private val binding by lazy { BookItemBinding.inflate(LayoutInflater.from(context), this) }
    var sensorData: ItemSensorData? = null
    lateinit var book: Book
    var recommend: Recommend? = null
    var title = ""
    var inLib: Boolean = false

    fun bind() {
        binding.titleText.text = title
        binding.bookName.text = book.name
        // A book already in the library shows the "added" text and a disabled button; otherwise
        // the add text with the button enabled.
        binding.addLibraryButton.text = context.getString(
                if (inLib) {
                    R.string.reader_setting_added
                } else {
                    R.string.reader_setting_add_library
                }
        )
        binding.addLibraryButton.isEnabled = !inLib
        // The button and the whole card call the same listener with the clicked view, so the
        // receiver tells them apart by view id.
        binding.addLibraryButton.setOnClickListener {
            listener?.invoke(it, book, recommend, sensorData)
        }
        binding.rootCard.setOnClickListener {
            listener?.invoke(it, book, recommend, sensorData)
        }
        // The placeholder shows while loading, and default_cover shows if the load fails.
        Glide.with(binding.coverImage).load(book.cover?.vert ?: "")
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(ImageLoadOptions.defaults())
            .into(binding.coverImage)
    }
}
