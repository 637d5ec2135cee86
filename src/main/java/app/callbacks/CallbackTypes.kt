package app.callbacks

// The plain one-value callbacks the multi-kind dispatchers hand a value to (HttpRequestSender kind 23,
// MultiCallbackAdapter kind 22, NotificationItemModel.dispatchResult, DelegatingHandler.onSuccess):
// each target is a function of the value.

typealias EventCallback = (Any?) -> Any?

typealias ResultCallback = (Any?) -> Any?

typealias SuccessCallback = (Any?) -> Any?

/** The lazy initializers by kind (LoginFragment's flag is kind 27): ItemFactory under the name LoginFragment uses. */
typealias LazyValueFactory = ItemFactory
