/*
 * Lists the language labels from a string array resource and highlights the row at selectedIndex
 * with the selected state and fake bold text. A row tap moves selectedIndex, refreshes the old and
 * new rows, and passes the new index to the DispatchLambda. LanguageSelectDialog sets the starting
 * index from the current locale before the list is shown.
 */
package ui.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageSelectItemBinding
import app.callbacks.DispatchLambda
import com.novelyouth.app.R

class LanguageAdapter(
        private val context: Context,
        val listener: DispatchLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An index into languages, so the array's order gives each language its number. It starts at
     * 0, so the first item is highlighted until it is set.
     */
    var selectedIndex = 0
    private val languages = context.resources.getStringArray(R.array.language_select_items)

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        val country = languages[position]
        val selected = selectedIndex == position
        holder.binding.run {
            itemText.text = country
            itemText.isSelected = selected
            // Selection shows both through the selected state and through fake bold, and both are
            // reset for unselected rows because holders are reused.
            itemText.paint.isFakeBoldText = selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.dia_language_selected_item, parent, false)
            .let(LanguageSelectItemBinding::bind)
            .let { LanguageViewHolder(it, listener) }
        viewHolder.binding.rootLayout.setOnClickListener {
            val previous = selectedIndex
            // The position is read when the tap happens, not when the holder is created, because a
            // recycled holder can show a different row.
            selectedIndex = viewHolder.bindingAdapterPosition
            listener.run { notifyItemChanged(selectedIndex);notifyItemChanged(previous) }
            // The chosen language is applied (and the app restarted in it).
            listener.invoke(selectedIndex)
        }
        return viewHolder
    }
}
