/*
 * Tracks how far the app bar is scrolled and shows the fragment's search view only while the bar
 * is fully collapsed. Each offset callback sorts the offset into one of three states: expanded at
 * zero, collapsed at or past the total scroll range, and idle in between. It calls
 * updateSearchVisibility only when that state differs from the stored one, so repeated offsets
 * within one state leave the view alone.
 */
package app.ui.discover

import android.view.View
import app.binding.HomeFragmentBinding
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as OffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.cylemex.app.widgets.AppBarStateChangeListener
import kotlin.math.abs

class HomeAppBarOffsetListener(home: DiscoverFragment) : OffsetListener {
    var state = AppBarStateChangeListener.State.IDLE
    val home: DiscoverFragment = home
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Worked example: with a total scroll range of 300, an offset of -300 gives COLLAPSED,
        // -120 gives IDLE and 0 gives EXPANDED. abs lets a negative offset be compared with the
        // positive range.
        state = if (verticalOffset == 0) {
            if (state != AppBarStateChangeListener.State.EXPANDED) {
                updateSearchVisibility(AppBarStateChangeListener.State.EXPANDED)
            }
            AppBarStateChangeListener.State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (state != AppBarStateChangeListener.State.COLLAPSED) {
                updateSearchVisibility(AppBarStateChangeListener.State.COLLAPSED)
            }
            AppBarStateChangeListener.State.COLLAPSED
        } else {
            if (state != AppBarStateChangeListener.State.IDLE) {
                updateSearchVisibility(AppBarStateChangeListener.State.IDLE)
            }
            AppBarStateChangeListener.State.IDLE
        }
    }

    /**
     * Only COLLAPSED makes the search view visible. EXPANDED, IDLE and null all hide it. The
     * fragment's binding must be non-null here, or the !! throws.
     */
    fun updateSearchVisibility(state: AppBarStateChangeListener.State?) {
        when (state) {
            AppBarStateChangeListener.State.EXPANDED ->
                (home.binding!! as HomeFragmentBinding).homeSearch.visibility = View.GONE
            AppBarStateChangeListener.State.COLLAPSED ->
                (home.binding!! as HomeFragmentBinding).homeSearch.visibility = View.VISIBLE
            else ->
                (home.binding!! as HomeFragmentBinding).homeSearch.visibility = View.GONE
        }
    }
}
