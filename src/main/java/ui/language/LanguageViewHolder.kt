/*
 * Holds the binding of one language row; the listener parameter is accepted but not stored.
 */
package ui.language

import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageSelectItemBinding
import app.callbacks.DispatchLambda

class LanguageViewHolder(val binding: LanguageSelectItemBinding, listener: DispatchLambda) : RecyclerView.ViewHolder(binding.rootLayout)
