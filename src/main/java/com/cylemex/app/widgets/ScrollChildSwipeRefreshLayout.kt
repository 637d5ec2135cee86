package com.cylemex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull-to-refresh layout whose scrolling child need not be its direct child: the view given to
 * setScollUpChild decides whether the list can still scroll up before a pull starts a refresh.
 */
class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var scrollUpChild: View? = null

    fun setScollUpChild(view: View?) {
        scrollUpChild = view
    }

    override fun canChildScrollUp(): Boolean =
        scrollUpChild?.canScrollVertically(-1) ?: super.canChildScrollUp()

    fun finishRefresh() {
        isRefreshing = false
    }
}
