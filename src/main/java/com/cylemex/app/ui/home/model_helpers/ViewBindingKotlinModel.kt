package com.cylemex.app.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel

/**
 * An Epoxy model whose item is inflated from [layoutRes] and bound through its view binding.
 */
abstract class ViewBindingKotlinModel(private val layoutRes: Int) : EpoxyModel<View>() {

    /** Makes the binding of an item view. */
    abstract fun bindingOf(view: View): ViewBinding

    /** Fills the item from the model. */
    abstract fun ViewBinding.bind()

    override fun bind(view: View) {
        bindingOf(view).bind()
    }

    override fun getDefaultLayout(): Int = layoutRes

    companion object {
        /** How this model makes its item's binding: the model's own bindingOf. */
        @JvmStatic
        fun initialValue(model: ViewBindingKotlinModel): (View) -> ViewBinding = model::bindingOf
    }
}
