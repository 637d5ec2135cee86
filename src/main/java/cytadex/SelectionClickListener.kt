/*
 * Item click handler for PlayerMenuDialog lists: from 0 handles the speed list and any other value
 * the resolution list. It marks the clicked row as selected, then passes the chosen option to the
 * dialog's callback if one is set.
 */
package cytadex

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectionClickListener(
    val dialog: PlayerMenuDialog,
    val from: Int
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (from) {
            0 -> {
                val speedAdapter = dialog.speedAdapter
                speedAdapter.selectedIndex = position
                // Every row is redrawn so the previously selected row loses its highlight.
                speedAdapter.notifyDataSetChanged()
                dialog.speedPopup?.invoke(dialog.speedOptions[position])
            }
            else -> {
                val resolutionAdapter = dialog.resolutionAdapter
                resolutionAdapter.selectedIndex = position
                resolutionAdapter.notifyDataSetChanged()
                // resolutions must be non-null here, or the !! throws.
                dialog.resolutionPopup?.invoke(dialog.resolutions!![position])
            }
        }
    }
}
