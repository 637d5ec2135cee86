/*
 * Keeps the preview screen's dot row in step with the pager: on each page change, every dot gets
 * the default drawable except the one at the new position.
 */
package pager

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.cylemex.app.ui.feedback.preview.PreviewActivity

/**
 * Moves the preview screen's selected dot to the page shown.
 */
class PreviewPageChangeListener(private val activity: PreviewActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val container = activity.mIndicatorContainer
        // Assumes each child is an ImageView, one per page in page order; any other child type
        // throws ClassCastException.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as ImageView).setImageDrawable(
                if (i == position) activity.mSelected else activity.mDefault
            )
        }
    }
}
