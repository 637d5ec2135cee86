package resource

/** A finished request's result (state and data); the same type as app.state.CollectLoadResult. */
typealias Resource = app.state.CollectLoadResult<Any?>

/** The state of a finished request. */
typealias FinishedState = app.state.EmptyResult
