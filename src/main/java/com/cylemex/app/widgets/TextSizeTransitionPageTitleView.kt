package com.cylemex.app.widgets

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab title whose colour and text size move from the normal to the selected values as its page
 * comes in, and back as it leaves. Sizes are in sp.
 */
class TextSizeTransitionPageTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    @JvmField
    var normalColor = 0
    @JvmField
    var selectedColor = 0
    @JvmField
    var normalTextSize = 14f
    @JvmField
    var selectedTextSize = 14f
    /** Bold only while not selected. */
    @JvmField
    var boldWhenDeselected = false
    /** Bold in every state. */
    @JvmField
    var alwaysBold = false
    /** Bold while selected. */
    var isTextBold = false

    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
        paint.isFakeBoldText = isTextBold || alwaysBold
        invalidate()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize)
        paint.isFakeBoldText = boldWhenDeselected || alwaysBold
        invalidate()
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize + (normalTextSize - selectedTextSize) * leavePercent)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize + (selectedTextSize - normalTextSize) * enterPercent)
    }
}
