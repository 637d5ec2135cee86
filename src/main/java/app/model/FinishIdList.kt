/*
 * Holds untyped finishIds; message, lacking val, is not stored as a property.
 */
package app.model

class FinishIdList(
    message: String,
    val finishIds: List<Any>
)
