package app.login

/** A handler of the email sign-in screen's streams, as the callback adapters invoke it. */
typealias LoginEmailObserver = (Any?) -> Any?
