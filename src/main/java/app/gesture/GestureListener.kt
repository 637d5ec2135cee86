/*
 * Serves several widgets with one gesture listener, where type picks the behaviour and target the
 * widget. Type 1 turns single taps on a FlowLayout into item clicks. Type 2 turns near-still
 * scrolls on a GestureWebView into clicks, at most once a second. Events a type does not handle
 * fall back to the default listener.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs
import android.view.View
import android.view.ViewGroup
import elritix.io.component.widget.FlowLayout
import elritix.io.component.widget.GestureWebView

class GestureListener(val target: Any?, val type: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        when (type) {
            0 -> {
                false
            }

            else -> {
                super.onFling(e1, e2, velocityX, velocityY)
            }
        }

    override fun onDown(e: MotionEvent) = when (type) {
        // Type 1 reports the down as handled, so a view that returns the detector's result keeps
        // receiving the rest of the gesture.
        1 -> {
            true
        }

        else -> {
            super.onDown(e)
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = when (type) {
        2 -> {
            // Movement below the widget's threshold on both axes counts as a tap, and the scroll
            // is consumed even when the click is held back.
            if (abs(distanceX) < (target as GestureWebView).threshold && abs(distanceY) < target.threshold) {
                // One click per second: with lastEventTime 5000, a tap at 5600 clicks nothing,
                // while one at 6100 clicks and resets lastEventTime.
                if (System.currentTimeMillis() - target.lastEventTime > 1000) {
                    target.performClick()
                    target.lastEventTime = System.currentTimeMillis()
                }
                true
            } else {
                super.onScroll(e1, e2, distanceX, distanceY)
            }
        }

        else -> {
            super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onSingleTapUp(e: MotionEvent) = when (type) {
        1 -> {
            val x = e.x.toInt()
            val y = e.y.toInt()
            val layout = target as FlowLayout
            val child = childAt(layout, x, y)
            // Taps on empty space, or with no listener set, fall through to the default result.
            if (child == null || layout.onItemClickListener == null) {
                super.onSingleTapUp(e)
            } else {
                val indexOfChild = layout.indexOfChild(child)
                // The index counts every child in layout order, hidden ones included.
                layout.onItemClickListener.onItemClick(indexOfChild)
                true
            }
        }

        else -> {
            super.onSingleTapUp(e)
        }
    }

    override fun onLongPress(e: MotionEvent) = when (type) {
        else -> {
            super.onLongPress(e)
        }
    }
}

/** The topmost visible child of [group] under the point (x, y), in the group's coordinates. */
private fun childAt(group: ViewGroup, x: Int, y: Int): View? {
    val bounds = android.graphics.Rect()
    // Scanning from the last child finds the one drawn on top where children overlap; hidden or
    // gone children are skipped.
    for (i in group.childCount - 1 downTo 0) {
        val child = group.getChildAt(i)
        if (child.visibility != View.VISIBLE) continue
        child.getHitRect(bounds)
        if (bounds.contains(x, y)) return child
    }
    return null
}
