/*
 * Creates LanguageSelectDialog.LanguageViewModel for a ViewModelProvider and throws
 * IllegalArgumentException for any other class.
 */
package ui.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(LanguageSelectDialog.LanguageViewModel::class.java)) {
            LanguageSelectDialog.LanguageViewModel() as T
        } else {
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
