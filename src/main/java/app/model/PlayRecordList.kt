/*
 * Wraps a mutable list of play records held as untyped Any entries.
 */
package app.model

data class PlayRecordList(
    val list: ArrayList<Any>
)
