package app.common

import android.util.Patterns

/** Email text helpers of the account screens. */
object UriUtil {

    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    /** The address as the verify-code text shows it. */
    @JvmStatic
    fun formatEmail(email: String?): String = email?.trim().orEmpty()

    /** Hides the local part but its first letter: "abc@mail.com" shows as "a***@mail.com". */
    @JvmStatic
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        if (at <= 0) return email
        return email.substring(0, 1) + "***" + email.substring(at)
    }

    @JvmStatic
    fun requireNotEmpty(text: String?, message: String) {
        require(!text.isNullOrEmpty()) { message }
    }
}
