/*
 * Pairs an edit text with its editable content after a change.
 */
package textbinding

import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText

data class TextViewAfterTextChangeEvent(
    val view: AppCompatEditText,
    val editable: Editable?
)
