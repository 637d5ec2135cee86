package app.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView.LayoutManager as g1_2
import androidx.recyclerview.widget.RecyclerView.SmoothScroller as o0
import androidx.recyclerview.widget.OrientationHelper as s0_2
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider as t1_2
import java.util.Locale

/**
 * A snap helper that snaps the child closest to a gravity-defined position of the
 * [RecyclerView]. The gravity used here is [Gravity.CENTER].
 */
class GravitySnapHelper : LinearSnapHelper() {

    /**
     * The desired snap position relative to the [RecyclerView] parent.
     */
    private val gravity: Int = Gravity.CENTER

    private var recyclerView: RecyclerView? = null

    // Helpers used to calculate distance to scroll
    private var verticalHelper: s0_2? = null
    private var horizontalHelper: s0_2? = null
    private var rtl = false

    /**
     * Fraction of the RecyclerView's size used as the maximum fling distance, or -1 if not used.
     */
    private val maxFlingRatio = -1f

    /**
     * Maximum number of pixels the layout scrolls in response to a fling, or -1 if not used.
     */
    private val maxFlingDistance = -1

    private val maxFlingScale = 100f

    private val scrollListener = object : RecyclerView.OnScrollListener() {}

    /**
     * If `false`, [findClosestView] returns null while the list is at the edge
     * that matches the gravity.
     */
    val allowEmptyScroll = true

    /**
     * The listener is removed from the old view before the field is reassigned, so reattaching
     * never registers it twice. A null argument detaches the helper.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Remove the scroll listener from the previously attached RecyclerView.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        // Clears any fling listener already on the new view before super.a runs.
        if (this.recyclerView !== recyclerView) recyclerView?.setOnFlingListener(null)
        if (gravity == Gravity.START or Gravity.LEFT || gravity == Gravity.END or Gravity.RIGHT) {
            rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        }
        recyclerView?.addOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * gravity is fixed at CENTER, so this always returns the super result.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: g1_2, targetView: View): IntArray? {
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }

        // Distances to scroll along x and y.
        val out = IntArray(2)
        if (layoutManager !is LinearLayoutManager) {
            return out
        }
        val layoutManager2 = layoutManager
        if (layoutManager2.canScrollHorizontally()) {
            if (rtl && gravity == Gravity.END || !rtl && gravity == Gravity.START) {
                val helper = getHorizontalHelper(layoutManager)
                val x = helper.getDecoratedStart(targetView)
                if (x >= helper.startAfterPadding / 2) {
                    out[0] = x - helper.startAfterPadding
                } else {
                    out[0] = x
                }
            } else {
                out[0] = distanceToSnap(targetView, getHorizontalHelper(layoutManager))
            }
        } else if (layoutManager2.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                val helper = getVerticalHelper(layoutManager)
                val y = helper.getDecoratedStart(targetView)
                if (y >= helper.startAfterPadding / 2) {
                    out[1] = y - helper.startAfterPadding
                } else {
                    out[1] = y
                }
            } else {
                out[1] = distanceToSnap(targetView, getVerticalHelper(layoutManager))
            }
        }
        return out
    }

    /**
     * Falls back to super until a view is attached and at least one helper has been created.
     */
    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        if (recyclerView == null) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }
        if (verticalHelper == null && horizontalHelper == null) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }
        if (maxFlingDistance != -1 || maxFlingRatio != -1f) {
            // Scroller "fling" does not move a view, it only calculates the final coordinates
            // within the given bounds.
            val context = recyclerView!!.context
            val interpolator = DecelerateInterpolator()
            val scroller = Scroller(context, interpolator)
            // Bounds are symmetric around zero. With a height of 2000 and a ratio of 0.5, the
            // fling is clamped to -1000..1000 on both axes.
            val maxDistance: Int = if (maxFlingRatio == -1f) {
                if (maxFlingDistance == -1) {
                    Int.MAX_VALUE
                } else {
                    maxFlingDistance
                }
            } else {
                if (verticalHelper != null) {
                    (recyclerView!!.height * maxFlingRatio).toInt()
                } else if (horizontalHelper != null) {
                    (recyclerView!!.width * maxFlingRatio).toInt()
                } else {
                    Int.MAX_VALUE
                }
            }
            val minDistance: Int = -maxDistance

            // Starting from (0, 0), finalX and finalY are the clamped fling distances themselves.
            scroller.fling(0, 0, velocityX, velocityY, minDistance, maxDistance, minDistance, maxDistance)
            return intArrayOf(
                scroller.finalX,
                scroller.finalY
            )
        }
        return super.calculateScrollDistance(velocityX, velocityY)
    }

    override fun createScroller(layoutManager: g1_2): o0? {
        // No scroller is made for other layout manager types or before a view is attached.
        return if (layoutManager !is t1_2 || recyclerView == null) {
            null
        } else object : LinearSmoothScroller(recyclerView!!.context) {
            // Scrolls to the snap position of the target view once it is laid out.
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distances = calculateDistanceToFinalSnap(recyclerView!!.layoutManager!!, targetView) ?: return
                val dx = distances[0]
                val dy = distances[1]
                val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                maxFlingScale / displayMetrics.densityDpi
        }
    }

    override fun findSnapView(layoutManager: g1_2): View? {
        var snapView: View? = null
        when (gravity) {
            Gravity.CENTER -> {
                snapView = if (layoutManager.canScrollHorizontally()) {
                    findClosestView(
                        layoutManager,
                        getHorizontalHelper(layoutManager),
                        Gravity.CENTER
                    )
                } else {
                    findClosestView(
                        layoutManager,
                        getVerticalHelper(layoutManager),
                        Gravity.CENTER
                    )
                }
            }
            Gravity.TOP -> {
                snapView = findClosestView(layoutManager, getVerticalHelper(layoutManager), Gravity.START)
            }
            Gravity.BOTTOM -> {
                snapView = findClosestView(layoutManager, getVerticalHelper(layoutManager), Gravity.END)
            }
            Gravity.START -> {
                snapView = findClosestView(layoutManager, getHorizontalHelper(layoutManager), Gravity.START)
            }
            Gravity.END -> {
                snapView = findClosestView(layoutManager, getHorizontalHelper(layoutManager), Gravity.END)
            }
        }
        if (snapView != null) {
            // The result is not used.
            recyclerView?.getChildAdapterPosition(snapView)
        }
        return snapView
    }

    /**
     * Finds the best child view to snap to.
     *
     * @param layoutManager The layout manager used by the RecyclerView
     * @param helper        The orientation helper used to measure the children
     * @param gravity       The gravity, one of Gravity.START, Gravity.END or Gravity.CENTER
     *
     * @return The child view closest to the gravity-defined position, or null
     */
    private fun findClosestView(layoutManager: g1_2, helper: s0_2,
                                gravity: Int): View? {
        // Returns null with no children or for a layout manager that is not a LinearLayoutManager.
        if (layoutManager.childCount == 0) {
            return null
        }
        if (layoutManager !is LinearLayoutManager) {
            return null
        }
        var closestChild: View? = null
        val layoutManager1: LinearLayoutManager = layoutManager
        val reverseLayout = layoutManager1.reverseLayout
        val finalGravity = this.gravity
        // Whether the list is already at the edge that matches the gravity
        val bottomOrRight: Boolean = if (!reverseLayout && finalGravity == Gravity.LEFT or Gravity.START ||
            reverseLayout && finalGravity == Gravity.RIGHT or Gravity.END ||
            !reverseLayout && finalGravity == Gravity.TOP or Gravity.CENTER_VERTICAL ||
            reverseLayout && finalGravity == Gravity.BOTTOM or Gravity.CENTER_VERTICAL) {
            // In these cases the edge test compares W0() with the last index, H() - 1.
            layoutManager1.findLastCompletelyVisibleItemPosition() == layoutManager1.itemCount - 1
        } else if (finalGravity == Gravity.CENTER) {
            layoutManager1.findFirstCompletelyVisibleItemPosition() == 0 || layoutManager1.findLastCompletelyVisibleItemPosition() == layoutManager1.itemCount - 1
        } else {
            layoutManager1.findFirstCompletelyVisibleItemPosition() == 0
        }
        if (bottomOrRight && !allowEmptyScroll) {
            return null
        }

        // Center of the container, respecting clipToPadding
        // With parent.A set, the middle is k() + l() / 2. For example, 40 + 900 / 2 = 490.
        // Otherwise it is f() / 2.
        val center = if (layoutManager.clipToPadding) {
            helper.startAfterPadding + helper.totalSpace / 2
        } else {
            helper.end / 2
        }
        // The rtl flag swaps which edge START and END measure against.
        val snapToStart = gravity == Gravity.START && !rtl || gravity == Gravity.END && rtl
        val snapToEnd = gravity == Gravity.START && rtl || gravity == Gravity.END && !rtl
        var absClosest = Int.MAX_VALUE
        for (i in 0 until layoutManager1.childCount) {
            val child = layoutManager.getChildAt(i)
            val absDistance: Int = if (snapToStart) {
                Math.abs(helper.getDecoratedStart(child))
            } else if (snapToEnd) {
                Math.abs(helper.getDecoratedEnd(child) - helper.end)
            } else {
                Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center)
            }
            // The strict comparison means that on a tie the earlier child index wins.
            if (absDistance < absClosest) {
                closestChild = child
                absClosest = absDistance
            }
        }
        return closestChild
    }

    /**
     * Returns the orientation helper to be used for horizontal scrolling,
     * creating a new one if it doesn't exist or belongs to another layout manager.
     *
     * @param layoutManager The LayoutManager currently attached to the RecyclerView
     *
     * @return The orientation helper to be used for horizontal scrolling
     */
    private fun getHorizontalHelper(
        layoutManager: g1_2
    ): s0_2 {
        var horizontalHelper = horizontalHelper
        // The check is by reference, so a layout manager swapped on the same view gets a fresh
        // helper.
        if (horizontalHelper == null || horizontalHelper.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            this.horizontalHelper = horizontalHelper
        }
        return horizontalHelper!!
    }

    /**
     * Returns the orientation helper to be used for vertical scrolling,
     * creating a new one if it doesn't exist or belongs to another layout manager.
     *
     * @param layoutManager The LayoutManager currently attached to the RecyclerView
     *
     * @return The orientation helper to be used for vertical scrolling
     */
    private fun getVerticalHelper(
        layoutManager: g1_2
    ): s0_2 {
        var verticalHelper = verticalHelper
        // The check is by reference, so a layout manager swapped on the same view gets a fresh
        // helper.
        if (verticalHelper == null || verticalHelper.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            this.verticalHelper = verticalHelper
        }
        return verticalHelper!!
    }

    companion object {

        /**
         * Returns the distance to scroll so that the target view's end lines up with the
         * container's end, or with the end after padding when the view ends before the middle
         * of the end padding.
         *
         * @param targetView   The View that will be snapped
         * @param helper       The orientation helper used to fetch the container's bounds
         *
         * @return The directional distance the view must be scrolled
         */
        private fun distanceToSnap(
            targetView: View,
            helper: s0_2): Int {
            val viewEnd = helper.getDecoratedEnd(targetView)
            // The threshold is f() minus half the gap between f() and g(). With f() = 1000 and g()
            // = 960 it is 980. A viewEnd of 990 gives 990 - 1000 = -10, and a viewEnd of 970 gives
            // 970 - 960 = 10.
            return if (viewEnd >= helper.end - (helper.end - helper.endAfterPadding) / 2) {
                helper.getDecoratedEnd(targetView) - helper.end
            } else {
                viewEnd - helper.endAfterPadding
            }
        }
    }
}
