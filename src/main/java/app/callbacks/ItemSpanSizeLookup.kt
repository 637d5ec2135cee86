package app.callbacks

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes of a three-column grid; kind 0 is the category sheet, whose title rows ("all" at 0, "genre" at 3)
 * take a whole row and whose categories take one column.
 */
class ItemSpanSizeLookup(private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = when (kind) {
        0 -> if (position == 0 || position == 3) 3 else 1
        else -> 1
    }
}
