package com.cylemex.app.ui.settings.email.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Email entry that offers to complete the address: once an "@" is typed, it suggests the common
 * mail domains that start with what follows it.
 */
class AutoCompleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    private val suggestions = ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line)

    init {
        threshold = 1
        setAdapter(suggestions)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val typed = s?.toString() ?: ""
                val at = typed.indexOf('@')
                suggestions.clear()
                if (at > 0) {
                    val local = typed.substring(0, at + 1)
                    val domainStart = typed.substring(at + 1)
                    suggestions.addAll(DOMAINS.filter { it.startsWith(domainStart) && it != domainStart }.map { local + it })
                }
                suggestions.notifyDataSetChanged()
            }
        })
    }

    companion object {
        private val DOMAINS = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com")
    }
}
