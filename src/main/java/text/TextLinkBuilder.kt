/*
 * Bracket-marked links are found by parse, which must run before build; without it build returns
 * the source unchanged and with no spans. The listener is optional: with none set, tapping a link
 * does nothing.
 */
package text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.novelyouth.app.R
import privacy.PrivacyAgreementListener

/**
 * Turns a text whose links are written in square brackets ("Read our [Privacy Policy]") into
 * clickable text: [parse] finds the links, [build] drops the brackets and makes each link call the
 * listener with its text.
 */
class TextLinkBuilder(val source: String) {
    /**
     * Each range spans one link with both brackets, first on '[' and last on ']'.
     */
    private val links = ArrayList<IntRange>()
    private var listener: PrivacyAgreementListener? = null

    fun parse() {
        links.clear()
        // At least one non-']' character is needed, so "[]" stays plain text; clearing first keeps
        // a second parse from doubling the links.
        Regex("\\[([^\\]]+)]").findAll(source).forEach { links.add(it.range) }
    }

    fun setListener(listener: PrivacyAgreementListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun build(builder: TextLinkBuilder, context: Context): CharSequence {
            val text = SpannableStringBuilder()
            var last = 0
            val linkColor = ContextCompat.getColor(context, R.color.color_link)
            for (range in builder.links) {
                text.append(builder.source, last, range.first)
                // For "Read [A] ok" the range is 5..7, so the label is substring(6, 7) = "A" and
                // "Read " is appended before it.
                val label = builder.source.substring(range.first + 1, range.last)
                val start = text.length
                text.append(label)
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        builder.listener?.openPrivacyPolicy(label)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = false
                    }
                }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                last = range.last + 1
            }
            text.append(builder.source, last, builder.source.length)
            return text
        }
    }
}
