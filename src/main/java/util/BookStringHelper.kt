package util

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Small string, error and fragment helpers shared by several screens and clients.
 */
object BookStringHelper {

    /** The prefix followed by the exception's message. */
    @JvmStatic
    fun appendMessage(e: Throwable, prefix: StringBuilder): String = prefix.append(e.message).toString()

    /** The next element of an iterator of throwables. */
    @JvmStatic
    fun nextAsThrowable(iterator: Iterator<*>): Throwable = iterator.next() as Throwable

    /** Joins a builder's text with the parts that follow. */
    @JvmStatic
    fun concat(start: StringBuilder, vararg parts: String): String {
        parts.forEach { start.append(it) }
        return start.toString()
    }

    /** The value set between a prefix and a suffix. */
    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** Joins a host and a path with exactly one slash between them. */
    @JvmStatic
    fun joinUrl(host: String, path: String): String = host.trimEnd('/') + "/" + path.trimStart('/')

    /** A new transaction of the manager. */
    @JvmStatic
    fun beginTransaction(manager: FragmentManager, owner: FragmentManager): FragmentTransaction =
        manager.beginTransaction()
}
