package util

/** List helpers. */
object ListUtils {
    /** The index of the first element the [predicate] answers true for, or -1. */
    @JvmStatic
    fun indexOfFirst(predicate: (Any?) -> Any?, list: List<*>): Int =
        list.indexOfFirst { predicate(it) == true }
}
