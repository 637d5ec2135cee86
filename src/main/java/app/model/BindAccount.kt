/*
 * Wraps a mutable accounts list whose entries are untyped Any values.
 */
package app.model

data class BindAccount(
    val accounts: ArrayList<Any>
)
