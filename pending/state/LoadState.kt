package state

/**
 * The state of a load, carried with its data in a [CollectLoadResult]. The tree names the same states under
 * several names (one per screen package); the type aliases below give each of them.
 */
sealed class LoadStatus

/** Loaded: the result carries the data. */
object EmptyResult : LoadStatus()

/** A load is running. */
object Loading : LoadStatus()

/** Loaded, with nothing to show. */
object EmptyState : LoadStatus()

/** No further page. */
object EndState : LoadStatus()

/** Nothing of the user's own: popular dramas are shown instead. */
object EmptyPopularDrama : LoadStatus()

/** The load failed with this code and description. */
data class ErrorDetail(val code: Int, val desc: String?) : LoadStatus() {
    val message: String?
        get() = desc
}

/** A load's state and, when loaded, its data. */
data class CollectLoadResult<T>(val state: LoadStatus, val data: T?) {
    val status: LoadStatus
        get() = state
}

typealias LoadResult<T> = CollectLoadResult<T>
typealias Resource = CollectLoadResult<Any?>
typealias SuccessState = EmptyResult
typealias Success = EmptyResult
typealias LoadingState = Loading
typealias Failure = ErrorDetail
