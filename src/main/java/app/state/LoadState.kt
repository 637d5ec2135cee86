package app.state

/** The state of a load, carried by [CollectLoadResult]. */
abstract class LoadState

/** A load is running. */
object Loading : LoadState()

/** A load succeeded; the result carries its data. */
object EmptyResult : LoadState()

/** A load succeeded with nothing to show. */
object EmptyState : LoadState()

/** A paged load has no further page. */
object EndState : LoadState()

/** A load failed with the server's (or a local) error code and description. */
class ErrorDetail(val code: Int = 0, val desc: String = "") : LoadState() {
    /** The description, under the name some screens read. */
    val message: String get() = desc
}

/** A load's [state] and, on success, its [data]. */
data class CollectLoadResult<out T>(val state: LoadState, val data: T?) {
    /** The state, under the name some screens read. */
    val status: LoadState get() = state
}
