/*
 * Holds one account's nick and site as an immutable value.
 */
package app.model

data class AccountList(
    val nick: String,
    val site: String
)
