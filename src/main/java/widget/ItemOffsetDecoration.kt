package widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration

/** Keeps a list's items horizontal pixels from its sides and vertical pixels from its top and bottom. */
class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
    var horizontal = 0
    var vertical = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val edges = GridSpacingConfig().also {
            it.leftSpacing = horizontal
            it.rightSpacing = horizontal
            it.topSpacing = vertical
            it.bottomSpacing = vertical
        }
        GridSpacingDecoration(edges).getItemOffsets(outRect, view, parent, state)
    }
}
