/*
 * Describes a rank by id, name and deep link; isSelected defaults to false.
 */
package app.model

data class RankTitle (
    val rankId: Int,
    val rankName: String,
    val deepLink: String,
    val isSelected: Boolean = false
)
