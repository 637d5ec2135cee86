/*
 * Mutable holder of two ints with no constructor, so both start at 0 until assigned.
 */
package app.book.model;

public final class IntPair {
    public int first;
    public int second;
}
