/*
 * Frame layout that, on every touch dispatch while its first child's visibility equals
 * DEFAULT_STATE, makes that child long-clickable without haptic feedback and, in that case only,
 * drops the event when setTouchEnable(false) has been called.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import app.listener.ConstantLongClickListener

class CustomTouchView : FrameLayout {
    private var touchEnabled = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Needs at least one child: with none, getChildAt(0) returns null and this line throws.
        if (getChildAt(0).visibility == DEFAULT_STATE) {
            getChildAt(0).isLongClickable = true
            getChildAt(0).isHapticFeedbackEnabled = false
            getChildAt(0).setOnLongClickListener(ConstantLongClickListener(0))
            // Events reach the child only while touch is enabled.
            if (!touchEnabled) return false
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setTouchEnable(touchEnable: Boolean) {
        touchEnabled = touchEnable
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
