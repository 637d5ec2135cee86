/*
 * Groups a name, an untyped data list, a type, a Long limitTime and an id.
 */
package app.model

data class Recommend(
    val name: String,
    val data: ArrayList<Any>,
    val type: Int,
    val limitTime:Long,
    val id:Int
)
