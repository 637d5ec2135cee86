package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list or grid, in pixels. The screens set it under several names: the gap between neighbours in a
 * row (itemSpacing, horizontalSpacing, itemIntervalH), the gap between rows (lineSpacing, itemIntervalV), the gap
 * along the scroll direction (spacing), and the outer edges (leftSpacing/rightSpacing/topSpacing/bottomSpacing,
 * includeLREdge/includeTBEdge, edgeSpacing for all four). The first name set wins.
 */
class GridSpacingConfig {
    var itemSpacing = 0
    var horizontalSpacing = 0
    var itemIntervalH = 0
    var lineSpacing = 0
    var itemIntervalV = 0
    var spacing = 0
    var leftSpacing = 0
    var rightSpacing = 0
    var topSpacing = 0
    var bottomSpacing = 0
    var includeLREdge = 0
    var includeTBEdge = 0
    var edgeSpacing = 0

    /** Index of the last row when the adapter's count should not decide it; -1 to take it from the adapter. */
    var maxSpanGroupIndex = -1

    internal fun gapInRow(vertical: Boolean): Int =
        firstSet(itemSpacing, horizontalSpacing, itemIntervalH, if (vertical) 0 else spacing)

    internal fun gapBetweenRows(vertical: Boolean): Int =
        firstSet(lineSpacing, itemIntervalV, if (vertical) spacing else 0)

    internal fun left() = firstSet(leftSpacing, includeLREdge, edgeSpacing)
    internal fun right() = firstSet(rightSpacing, includeLREdge, edgeSpacing)
    internal fun top() = firstSet(topSpacing, includeTBEdge, edgeSpacing)
    internal fun bottom() = firstSet(bottomSpacing, includeTBEdge, edgeSpacing)

    private fun firstSet(vararg values: Int): Int = values.firstOrNull { it != 0 } ?: 0
}

/**
 * Gives a grid's cells equal widths with gridConfig's gaps and edges; a vertical list gets the row gap between
 * items, a horizontal list the in-row gap.
 */
class GridSpacingDecoration(val gridConfig: GridSpacingConfig) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val config = gridConfig
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val vertical = manager.orientation == RecyclerView.VERTICAL
                val spans = manager.spanCount
                val lookup = manager.spanSizeLookup
                val column = lookup.getSpanIndex(position, spans)
                val row = lookup.getSpanGroupIndex(position, spans)
                val lastRow = if (config.maxSpanGroupIndex >= 0) config.maxSpanGroupIndex
                else lookup.getSpanGroupIndex(count - 1, spans)
                val gap = if (vertical) config.gapInRow(true) else config.gapBetweenRows(false)
                val start = if (vertical) config.left() else config.top()
                val end = if (vertical) config.right() else config.bottom()
                // Each column's share of the edges and gaps, so that all cells keep the same width
                val share = (start + end + (spans - 1) * gap) / spans.toFloat()
                val left = start + column * (gap - share)
                val right = share - left
                val before = if (row == 0) (if (vertical) config.top() else config.left())
                else (if (vertical) config.gapBetweenRows(true) else config.gapInRow(false))
                val after = if (row >= lastRow) (if (vertical) config.bottom() else config.right()) else 0
                if (vertical) outRect.set(Math.round(left), before, Math.round(right), after)
                else outRect.set(before, Math.round(left), after, Math.round(right))
            }
            is LinearLayoutManager -> {
                val last = if (config.maxSpanGroupIndex >= 0) config.maxSpanGroupIndex else count - 1
                if (manager.orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = if (position == 0) config.left() else config.gapInRow(false)
                    outRect.right = if (position >= last) config.right() else 0
                    outRect.top = config.top()
                    outRect.bottom = config.bottom()
                } else {
                    outRect.left = config.left()
                    outRect.right = config.right()
                    outRect.top = if (position == 0) config.top() else config.gapBetweenRows(true)
                    outRect.bottom = if (position >= last) config.bottom() else 0
                }
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}
