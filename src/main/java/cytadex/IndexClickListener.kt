/*
 * Click listener that works in one of two modes, picked by which public constructor built it. Mode
 * 0 scrolls an IndexDialog's episode grid so the first episode of a 30-episode group sits at the
 * top. Mode 1 switches a DiscoverFragment's pager to a page. Both modes report the click to
 * SensorsDataAutoTrackHelper afterwards.
 */
package cytadex

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.HomeFragmentBinding
import app.binding.IndexFragmentBinding
import app.ui.discover.DiscoverFragment

class IndexClickListener private constructor(
    val from: Int,
    val position: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (from) {
            0 -> {
                // Each tab covers 30 grid items, so tab 2 maps to item 60, the first of episodes
                // 61 to 90.
                val groupPostionIndex = position * 30
                val binding = (fragment as IndexDialog).binding as IndexFragmentBinding
                val episodeIndexList = binding.indexList
                val layoutManager = episodeIndexList.layoutManager as GridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                when {
                    // A target at or above the first visible row is off screen above, and
                    // scrollToPosition brings it in at the top edge.
                    groupPostionIndex <= firstVisibleItemPosition -> {
                        episodeIndexList.scrollToPosition(groupPostionIndex)
                    }
                    // A target already on screen is lifted to the top by scrolling its own top
                    // offset; if its view is not found, top is 0 and nothing moves.
                    groupPostionIndex <= lastVisibleItemPosition -> {
                        val view = layoutManager.findViewByPosition(groupPostionIndex)
                        val top = view?.top ?: 0
                        episodeIndexList.scrollBy(0, top)
                    }
                    else -> {
                        // A target below the visible rows is jumped to with offset 0, which puts
                        // it flush with the top.
                        layoutManager.scrollToPositionWithOffset(groupPostionIndex, 0)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                val discoverFragment = fragment as DiscoverFragment
                val binding = discoverFragment.binding as HomeFragmentBinding

                val currentItem = binding.typePager.currentItem
                val diff = Math.abs(currentItem - position)
                // Only neighbouring pages animate: from 2 to 3 scrolls smoothly, from 0 to 3
                // jumps.
                val smoothScroll = diff == 1
                binding.typePager.setCurrentItem(position, smoothScroll)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    constructor(position: Int, dialog: IndexDialog) : this(0, position, dialog)

    constructor(discoverFragment: DiscoverFragment, position: Int) : this(1, position, discoverFragment)
}
