package state

/**
 * The screens' names for the one load-state family (app.state): a load's state and, when loaded, its data. The
 * tree names the same states under several names (one per screen package); the aliases below give each of them.
 */
typealias LoadStatus = app.state.LoadState
typealias CollectLoadResult<T> = app.state.CollectLoadResult<T>
typealias EmptyResult = app.state.EmptyResult
typealias Loading = app.state.Loading
typealias EmptyState = app.state.EmptyState
typealias EndState = app.state.EndState
typealias ErrorDetail = app.state.ErrorDetail

/** Nothing of the user's own to show: popular dramas are shown instead. */
object EmptyPopularDrama : app.state.LoadState()

typealias LoadResult<T> = app.state.CollectLoadResult<T>
typealias Resource = app.state.CollectLoadResult<Any?>
typealias SuccessState = app.state.EmptyResult
typealias Success = app.state.EmptyResult
typealias LoadingState = app.state.Loading
typealias Failure = app.state.ErrorDetail
