package com.cylemex.app.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

/**
 * An Epoxy holder that keeps its item view and makes the item's view binding from it on first use.
 */
abstract class ViewBindingHolder : EpoxyHolder() {
    lateinit var view: View

    /** Makes the binding of the item view. */
    abstract fun bind(view: View): ViewBinding

    override fun bindView(itemView: View) {
        view = itemView
    }

    companion object {
        /** The binding of the holder's item view. */
        @JvmStatic
        fun initialValue(holder: ViewBindingHolder): ViewBinding = holder.bind(holder.view)
    }
}
