package group.deny.app.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image with two tap areas on it, a cancel and a confirm rect, given in the image's own
 * pixels. A tap inside one of them calls listener with true for confirm and false for cancel;
 * taps elsewhere do nothing.
 */
class AreaClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cancelRect: RectF? = null
    var confirmRect: RectF? = null
    var listener: ((Boolean) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(event)
        // Map the touch from view pixels back to image pixels.
        val point = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
        val inverse = android.graphics.Matrix()
        if (imageMatrix.invert(inverse)) inverse.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when {
            confirmRect?.contains(x, y) == true -> listener?.invoke(true)
            cancelRect?.contains(x, y) == true -> listener?.invoke(false)
        }
        return true
    }
}
