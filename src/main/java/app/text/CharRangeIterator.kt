/*
 * Yields characters from first toward last in steps of step, ending once last has been returned.
 */
package app.text

import java.util.NoSuchElementException

class CharRangeIterator(first: Char, last: Char, step: Int) : CharIterator() {
    val finalElement = last.code
    var hasNext = if (step > 0) first <= last else first >= last
    val step = step
    var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Stops only on an exact match, so last must equal first plus a multiple of step. For 'a'
        // to 'e' with step 2, it yields a, c, e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
