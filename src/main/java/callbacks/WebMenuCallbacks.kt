package callbacks

/** The web menu's item and button handlers under the names that the JS bridge opens it with. */
typealias MenuDialogCallback = app.callbacks.DispatchLambda
typealias DialogDismissCallback = app.callbacks.CallbackDispatcher2
