package group.deny.highlight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import app.shape.HighlightState
import app.shape.ShapeConstraint
import app.shape.ShapeType

/**
 * A translucent mask over the whole page with a clear hole at each highlighted view. Each
 * highlight's anchor (tip) view is laid out around its hole as its constraints say, moved by its
 * padding.
 */
class MaskContainer(context: Context) : FrameLayout(context) {

    /** When true, a back press runs the back-pressed callback instead of leaving the page. */
    var interceptBackPressed = true

    /** When false, the mask cuts no hole for the highlighted views. */
    var enableHighlight = true
    private var onBackPressed: (() -> Unit)? = null
    private var rootWidth = 0
    private var rootHeight = 0
    private var highlights: List<HighlightState> = emptyList()
    private var maskColor = Color.parseColor("#99000000")
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /** The mask's colour (dimming by default; a transparent one leaves the page undimmed). */
    override fun setBackgroundColor(color: Int) {
        maskColor = color
        invalidate()
    }

    fun setOnBackPressedCallback(callback: () -> Unit) {
        onBackPressed = callback
    }

    fun setRootWidth(width: Int) {
        rootWidth = width
    }

    fun setRootHeight(height: Int) {
        rootHeight = height
    }

    /** Shows these highlights in place of the previous ones. */
    fun setHighLightParameters(list: List<HighlightState>) {
        highlights = list
        removeAllViews()
        for (state in list) {
            val tip = state.anchorView ?: continue
            (tip.parent as? android.view.ViewGroup)?.removeView(tip)
            addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (rootWidth > 0) MeasureSpec.makeMeasureSpec(rootWidth, MeasureSpec.EXACTLY) else widthMeasureSpec
        val height = if (rootHeight > 0) MeasureSpec.makeMeasureSpec(rootHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (state in highlights) {
            val tip = state.anchorView ?: continue
            val hole = state.bounds
            val w = tip.measuredWidth
            val h = tip.measuredHeight
            // Centred under the hole unless a constraint says otherwise.
            var x = hole.centerX() - w / 2f
            var y = hole.bottom
            for (constraint in state.shapeTypes) {
                when (constraint) {
                    ShapeType.SHAPE_VARIANT_A -> x = hole.left
                    ShapeType.SHAPE_VARIANT_B -> x = hole.right
                    ShapeType.SHAPE_VARIANT_C, ShapeConstraint.LOCATION_GRAVITY -> x = hole.right - w
                    ShapeType.SHAPE_VARIANT_D -> x = hole.left - w
                    ShapeType.SHAPE_VARIANT_E -> y = hole.top
                    ShapeType.SHAPE_VARIANT_F -> y = hole.top - h
                    ShapeType.SHAPE_VARIANT_G, ShapeConstraint.ANCHOR_CONSTRAINT -> y = hole.bottom
                    ShapeType.SHAPE_VARIANT_H -> x = hole.centerX() - w / 2f
                    ShapeType.SHAPE_VARIANT_I -> y = hole.centerY() - h / 2f
                }
            }
            val offset = state.padding
            val tipLeft = (x + offset.start - offset.end).toInt()
            val tipTop = (y + offset.top - offset.bottom).toInt()
            tip.layout(tipLeft, tipTop, tipLeft + w, tipTop + h)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(maskColor)
        if (!enableHighlight) return
        for (state in highlights) {
            val shape = state.shape
            if (shape != null) {
                canvas.drawPath(shape.path.value, clearPaint)
            } else {
                canvas.drawRect(state.bounds, clearPaint)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (interceptBackPressed && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) onBackPressed?.invoke()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
