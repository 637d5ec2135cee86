/*
 * Keeps the tab strip in step with the episode grid as it scrolls. While the grid can still scroll
 * down, the first visible episode is mapped to its group by binary search over the group upper
 * bounds. Work happens only when the first visible item has changed since the last event. Once the
 * bottom is reached, the last tab is selected.
 */
package cytadex

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as l1_2
import app.binding.IndexFragmentBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.Collections

class IndexScrollListener(
    val recyclerView: RecyclerView,
    val dialog: IndexDialog,
    val pageCount: Int,
    val boundaries: ArrayList<Int>
) : l1_2() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This checks the list given to the constructor, not the callback parameter, and asks
        // whether it can still move further down.
        val canScroll = this.recyclerView.canScrollVertically(1)
        if (canScroll) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()
            // Storing the position on the dialog skips repeated events for the same first row.
            if (dialog.lastIndex != firstVisibleItem) {
                dialog.lastIndex = firstVisibleItem
                val currentItem = firstVisibleItem + 1
                // With boundaries [30, 60, 75], first visible position 29 is episode 30 and found
                // at group 0; episode 31 is missing and maps to group 1.
                var position = Collections.binarySearch(boundaries, currentItem)

                // 没有找到 value 的时候会返回 -(插入点) - 1，其中插入点为第一个大于目标 value 的 index
                if (position < 0) {
                    position = -position - 1
                }
                // The clamp keeps the index on an existing tab.
                if (position > boundaries.lastIndex) {
                    position = boundaries.lastIndex
                }
                val binding = dialog.binding as IndexFragmentBinding
                val commonNavigator = binding.indexTab.navigator as CommonNavigator?

                commonNavigator?.onPageSelected(position)
                // Reporting a zero page offset after selecting places the indicator fully on that
                // tab.
                commonNavigator?.onPageScrolled(position, 0f, 0)
            }
        } else {
            val binding = dialog.binding as IndexFragmentBinding
            // At the bottom, the last tab wins even when the top row is in an earlier group,
            // because a short final group may never reach the top.
            val lastIndex = pageCount - 1
            val commonNavigator = binding.indexTab.navigator as CommonNavigator?
            commonNavigator?.onPageSelected(lastIndex)
            commonNavigator?.onPageScrolled(lastIndex, 0f, 0)
        }
    }
}
