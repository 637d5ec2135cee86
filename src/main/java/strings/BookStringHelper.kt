package strings

/** String joining helpers. */
object BookStringHelper {
    /** The parts joined in order. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
