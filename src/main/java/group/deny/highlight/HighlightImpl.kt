/*
 * Shows a full-screen mask over the activity's decor view and steps through queued groups of
 * highlight states, one group per step. show() attaches the mask, waiting for a pre-draw if the
 * root is not attached yet, and draws the first group. Each click, or back press when intercepted,
 * calls updateHighlights(), which lays out the next group's rectangles relative to the root's
 * padded content area and then drops that group from the queue. Once the queue is empty the mask
 * is removed and the instance stays dismissed, so later show() and updateHighlights() calls do
 * nothing.
 */
package group.deny.highlight

import android.content.res.Resources
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity as k0_2
import group.deny.highlight.shape.HighlightShape as RectShape
import group.deny.highlight.view.MaskContainer
import app.shape.HighlightState

internal class HighlightImpl(activity: k0_2) {

    private val rootView = activity.window.decorView as ViewGroup
    val maskContainer = MaskContainer(activity)

    val cancelable = true
    /**
     * A tap on the mask shows the next group, or removes the mask when none remain.
     */
    private val clickListener = View.OnClickListener { updateHighlights() }
    private var dismissed = false
    private val pendingHighlights = mutableListOf<List<HighlightState>>()

    /** The groups still to show, first one next. */
    val highlightParameters: MutableList<List<HighlightState>> get() = pendingHighlights

    /** True while the mask is on the page. */
    val isShowing: Boolean get() = !dismissed && maskContainer.parent != null

    /** Drops the groups not shown yet and removes the mask at once. */
    fun dismiss() {
        // Emptying the queue first makes updateHighlights take its removal branch.
        pendingHighlights.clear()
        updateHighlights()
    }

    fun show() {
        // dismissed is never reset, so an instance can be shown only once.
        if (dismissed) return
        maskContainer.run {
            setOnClickListener(clickListener)
            // Before the root is attached, show() is retried once on the root's next pre-draw.
            if (!this@HighlightImpl.rootView.isAttachedToWindow) {
                // 根布局尚未附加到窗口，延后再显示
                OneShotPreDrawListener.add(this@HighlightImpl.rootView) { this@HighlightImpl.show() }
            } else if (parent == null) {
                // -1 is MATCH_PARENT for both sides, so the mask covers the whole decor view.
                this@HighlightImpl.rootView.addView(this, ViewGroup.LayoutParams(-1, -1))
                // Focus lets the mask receive the back key; a back press then steps through the
                // groups like a click.
                if (interceptBackPressed) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    setOnBackPressedCallback { updateHighlights() }
                }
                // Draws the first group right after the mask is attached.
                updateHighlights()
            }
        }
    }

    fun updateHighlights() {
        if (dismissed) return
        if (pendingHighlights.isEmpty()) {
            if (!dismissed) {
                // Set before removal, so any later call returns at once.
                dismissed = true
                maskContainer.run {
                    this.isFocusable = false
                    clearFocus()
                    this@HighlightImpl.rootView.removeView(this)
                    removeAllViews()
                }
            }
        } else {
            val currentHighlights = pendingHighlights[0]
            for (hl in currentHighlights) {
                hl.apply {
                    if (highlightView == null) highlightView =
                        rootView.findViewById(-1)
                    // The default shape gets 2dp for each of its three values, converted with the
                    // system display metrics; at density 3, 2dp is 6px.
                    if (shape == null) shape = RectShape(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        ), TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        ),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                    var rectF: RectF
                    (highlightView?.let { view ->
                        val location = IntArray(2)
                        // Screen coordinates of the view; a state with no view keeps an empty
                        // RectF at 0,0.
                        view.getLocationOnScreen(location)
                        RectF(
                            location[0].toFloat(),
                            location[1].toFloat(),
                            location[0] + view.width.toFloat(),
                            location[1] + view.height.toFloat()
                        )
                    } ?: RectF()).also { rectF = it }
                    val location = IntArray(2)
                    rootView.getLocationOnScreen(location)
                    // Moves the rectangle into the root's content coordinates: a view at screen x
                    // 300, with the root at x 0 and a left padding of 16, gets left 284.
                    rectF.apply {
                        left -= location[0]
                        right -= location[0]
                        top -= location[1]
                        bottom -= location[1]
                        left -= rootView.paddingLeft
                        right -= rootView.paddingLeft
                        top -= rootView.paddingTop
                        bottom -= rootView.paddingTop
                    }
                    rectF.apply {
                        left -= 0
                        top -= 0
                        right += 0
                        bottom += 0
                        bounds = rectF
                        // The shape shares the same bounds, and its path is rebuilt as one rounded
                        // rectangle around them.
                        shape?.apply {
                            bounds = rectF
                            path.value.run {
                                reset()
                                path.value.addRoundRect(
                                    rectF,
                                    cornerRadius,
                                    padding,
                                    Path.Direction.CW
                                )
                            }
                        }

                    }
                }
            }
            maskContainer.run {
                // The mask is sized to the root's content area inside its padding, matching the
                // coordinate shift above.
                setRootWidth(rootView.width - rootView.paddingLeft - rootView.paddingRight)
                setRootHeight(rootView.height - rootView.paddingTop - rootView.paddingBottom)
                setHighLightParameters(currentHighlights)
                // Dropping the group just shown makes the next call show the following one.
                pendingHighlights.removeAt(0)
            }
        }

    }
}
