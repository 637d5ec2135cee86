package com.cylemex.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.FolderToggleSpan

/**
 * A text that folds to [foldLines] lines and ends with a tap-to-unfold mark while it is longer;
 * once expanded it shows all of it with a tap-to-fold mark. With touch disabled the marks are
 * not shown and an outside control unfolds it through setExpand.
 */
class FolderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var foldLines = 2
    var expanded = false
    /** False until the folded or unfolded text has been built for the current width and state. */
    var drawn = false

    private var fullText: CharSequence? = null
    private var internalSet = false
    private var touchDisabled = false
    private var truncated = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!internalSet) {
            fullText = text
            drawn = false
        }
        super.setText(text, type)
    }

    fun setExpand(expand: Boolean) {
        expanded = expand
        drawn = false
        invalidate()
    }

    fun setDisableTouche(disable: Boolean) {
        touchDisabled = disable
        movementMethod = if (disable) null else LinkMovementMethod.getInstance()
        isClickable = false
        isLongClickable = false
        drawn = false
        invalidate()
    }

    /** Whether the whole text needs more than [foldLines] lines at the current width. */
    fun isOverflowing(): Boolean {
        val source = fullText ?: text ?: return false
        val width = width - paddingLeft - paddingRight
        if (width <= 0) return false
        return layoutOf(source, width).lineCount > foldLines
    }

    /** Whether the text shown now is cut short. */
    fun isTruncated(): Boolean = truncated

    private fun layoutOf(source: CharSequence, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(source, 0, source.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) drawn = false
    }

    override fun onDraw(canvas: Canvas) {
        if (!drawn && width > 0) {
            drawn = true
            rebuild()
        }
        super.onDraw(canvas)
    }

    private fun rebuild() {
        val source = fullText ?: text ?: return
        val width = width - paddingLeft - paddingRight
        val layout = layoutOf(source, width)
        val shown: CharSequence
        if (layout.lineCount <= foldLines) {
            truncated = false
            shown = source
        } else if (expanded) {
            truncated = false
            shown = if (touchDisabled) source else SpannableStringBuilder(source).append(toggle(" less"))
        } else {
            truncated = true
            val mark = if (touchDisabled) "…" else "… more"
            val end = layout.getLineEnd(foldLines - 1)
            var cut = SpannableStringBuilder(source.subSequence(0, end)).append(mark)
            // Trim until the text and its mark fit in the folded lines.
            var keep = end
            while (keep > 0 && layoutOf(cut, width).lineCount > foldLines) {
                keep--
                cut = SpannableStringBuilder(TextUtils.substring(source, 0, keep).trimEnd()).append(mark)
            }
            if (!touchDisabled) {
                cut.setSpan(FolderToggleSpan(this), cut.length - 4, cut.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            shown = cut
        }
        internalSet = true
        setText(shown)
        internalSet = false
    }

    private fun toggle(label: String): CharSequence =
        SpannableStringBuilder(label).apply {
            setSpan(FolderToggleSpan(this@FolderTextView), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
