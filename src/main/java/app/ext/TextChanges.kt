package app.ext

import android.widget.TextView
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable

/** The field's text after each edit, starting with the current text. */
fun TextView.afterTextChanges(): Observable<CharSequence> =
    afterTextChangeEvents().map<CharSequence> { it.editable?.toString() ?: "" }

/** The field's text as it changes, starting with the current text. */
fun TextView.asFlow(): Observable<CharSequence> = textChanges()
