/*
 * Watches each edit of the field. When the caret is at the end after an "@" and the start of a
 * known domain, it appends the rest of that domain as a selection. Two flags keep deletions and
 * its own append from triggering it.
 */
package com.cylemex.app.ui.settings.email.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An email field that completes the mail domain in place: after "@" and the first letters of a
 * common domain it fills in the rest, selected, so typing on replaces it.
 */
class AutoCompleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com")
    private var completing = false
    private var deleting = false

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // A deletion replaces more characters than it inserts, so completing then would
                // undo the backspace that removed a suggestion.
                deleting = after < count
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The completing flag stops the append below from re-entering this method, since
                // appending fires the watcher again.
                if (completing || deleting) return
                val at = s.indexOf('@')
                if (at < 0 || selectionEnd != s.length) return
                val typed = s.substring(at + 1)
                if (typed.isEmpty()) return
                // For example, "ann@ya" gives typed "ya", which matches yahoo.com, so "hoo.com" is
                // appended and selected. A domain typed in full matches nothing.
                val domain = domains.firstOrNull { it.startsWith(typed) && it != typed } ?: return
                completing = true
                val end = s.length
                s.append(domain.substring(typed.length))
                setSelection(end, s.length)
                completing = false
            }
        })
    }
}
