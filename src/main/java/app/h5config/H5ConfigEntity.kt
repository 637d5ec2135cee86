/*
 * Immutable data class bundling a link with its integer counters, limits, rule list and last-shown
 * timestamp.
 */
package app.h5config

data class H5ConfigEntity(
    val id: Int,
    val userId: Int,
    val link: String,
    val showNum: Int,
    val displayNum: Int,
    val showTime: Int,
    val showTimeMax: Int,
    val clickPro: Int,
    val resumePro: Int,
    val rules: List<Any?>,
    val lastShowTime: Long
)
