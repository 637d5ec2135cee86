package app.account.email

/** The email screen's click listener under the name that its step observer uses. */
typealias EmailProxyOnClickListener = BindEmailClickListener
