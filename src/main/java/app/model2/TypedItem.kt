/*
 * Abstract base for items that each carry a type string.
 */
package app.model2

abstract class TypedItem(
    @Suppress("PropertyName") val type: String
)
