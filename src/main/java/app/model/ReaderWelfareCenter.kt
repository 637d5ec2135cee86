/*
 * Groups three ReaderWelfare values, each with its own deep link and open flag.
 */
package app.model

data class ReaderWelfareCenter(
    val welfareCenter: ReaderWelfare,
    val similarBookPupop: ReaderWelfare,
    val adsTipsPopup: ReaderWelfare
)
