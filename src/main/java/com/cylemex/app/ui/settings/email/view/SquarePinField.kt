/*
 * Draws a row of square cells, one for each allowed digit, sized to fit the padded width and
 * height and centred, with the entered digits inside them. The caret is pinned to the end of the
 * text, so input only adds or removes digits at the end.
 */
package com.cylemex.app.ui.settings.email.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A code field drawn as a row of square cells, one digit each. Filled cells and the cell that
 * takes the next digit are outlined in the highlight colour, the others in grey.
 */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The length filter set in init takes this value at construction, while onDraw reads it on
     * every draw.
     */
    var numberOfFields = 5
    private val density = resources.displayMetrics.density
    private val cellGap = 10 * density
    private val fieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.LTGRAY
    }
    private val highlightPaint = Paint(fieldPaint).apply { color = Color.DKGRAY }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 20 * density
        color = Color.BLACK
    }
    private val cell = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        isCursorVisible = false
        background = null
        setTextIsSelectable(false)
    }

    fun setHighlightPaintColor(color: Int) {
        highlightPaint.color = color
        invalidate()
    }

    fun setTextPaintColor(color: Int) {
        digitPaint.color = color
        invalidate()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last digit.
        val end = text?.length ?: 0
        // Resetting the selection calls this method again with the end position, and that call
        // then reaches super.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString() ?: ""
        val available = width - paddingLeft - paddingRight
        // The cell size is the width left after the gaps, split by the cell count and capped by
        // the padded height. For example, 330 px wide with no padding, density 2 (gap 20) and 5
        // cells gives (330-80)/5 = 50 px squares if the height allows.
        val size = minOf((available - cellGap * (numberOfFields - 1)) / numberOfFields, (height - paddingTop - paddingBottom).toFloat())
        if (size <= 0) return
        val rowWidth = size * numberOfFields + cellGap * (numberOfFields - 1)
        var left = paddingLeft + (available - rowWidth) / 2
        val top = paddingTop + ((height - paddingTop - paddingBottom) - size) / 2
        for (i in 0 until numberOfFields) {
            cell.set(left, top, left + size, top + size)
            // The cell after the last digit is highlighted only while the field has focus.
            val highlighted = i < code.length || (i == code.length && isFocused)
            canvas.drawRoundRect(cell, 4 * density, 4 * density, if (highlighted) highlightPaint else fieldPaint)
            if (i < code.length) {
                // Shifting the centre by half of ascent plus descent centres the digit vertically
                // in the cell.
                val baseline = cell.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2
                canvas.drawText(code[i].toString(), cell.centerX(), baseline, digitPaint)
            }
            left += size + cellGap
        }
    }
}
