package widget

import androidx.core.widget.NestedScrollView
import com.cylemex.app.ui.mine.MineFragment

/**
 * Scroll reactions; [kind] 17 is the Mine tab: its top bar is raised (elevated) once the page is
 * scrolled and flat again at the top.
 */
class ScrollChangeHandler(val fragment: MineFragment, val kind: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (fragment.isBindingNull()) return
        val raised = 4f * v.resources.displayMetrics.density
        fragment.binding.topAppBar.elevation = if (scrollY > 0) raised else 0f
    }
}
