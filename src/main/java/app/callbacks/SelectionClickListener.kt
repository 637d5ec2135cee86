/*
 * Handles clicks for the category dialog. Kind 0 clears every check mark. Any other kind passes
 * the first checked category, or null when none is checked, to the owner's confirm listener. Both
 * paths report the click to SensorsDataAutoTrackHelper after acting.
 */
package app.callbacks

import android.view.View
import app.home.HomeCategory
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelectionClickListener(
    val owner: HomeCategoryDialogFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val currentList = owner.adapter.data as List<HomeCategory>
                owner.adapter.setNewData(currentList.map { category -> HomeCategory.copyWithChecked(category, false) })
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val selected = (owner.adapter.data as List<HomeCategory>).firstOrNull { it.checked }
                // When no confirm listener is set, nothing is passed on, but the click is still
                // tracked.
                owner.onCategoryConfirmListener?.invoke(selected)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
