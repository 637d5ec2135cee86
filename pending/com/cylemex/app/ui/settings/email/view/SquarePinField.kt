package com.cylemex.app.ui.settings.email.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Verification-code entry drawn as a row of squares, one character in each. The square of the
 * next character to type is drawn in the highlight colour.
 */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.LTGRAY
    }

    private val highlightPaint = Paint(boxPaint).apply { color = Color.DKGRAY }

    private val charPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }

    init {
        isCursorVisible = false
        background = null
        filters = arrayOf(InputFilter.LengthFilter(FIELD_COUNT))
    }

    fun setHighlightPaintColor(color: Int) {
        highlightPaint.color = color
        invalidate()
    }

    fun setTextPaintColor(color: Int) {
        charPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        val side = minOf((width - paddingLeft - paddingRight - gap * (FIELD_COUNT - 1)) / FIELD_COUNT,
            (height - paddingTop - paddingBottom).toFloat())
        if (side <= 0) return
        charPaint.textSize = side * 0.5f
        val typed = text?.toString() ?: ""
        val top = paddingTop + (height - paddingTop - paddingBottom - side) / 2
        for (i in 0 until FIELD_COUNT) {
            val left = paddingLeft + i * (side + gap)
            val paint = if (i == typed.length && isFocused) highlightPaint else boxPaint
            canvas.drawRect(left, top, left + side, top + side, paint)
            if (i < typed.length) {
                val baseline = top + side / 2 - (charPaint.descent() + charPaint.ascent()) / 2
                canvas.drawText(typed[i].toString(), left + side / 2, baseline, charPaint)
            }
        }
    }

    companion object {
        private const val FIELD_COUNT = 5
    }
}
