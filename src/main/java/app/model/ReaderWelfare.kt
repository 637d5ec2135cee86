/*
 * Pairs a deep link with an isOpen flag.
 */
package app.model

data class ReaderWelfare(
    val deepLink: String,
    val isOpen: Boolean
)
