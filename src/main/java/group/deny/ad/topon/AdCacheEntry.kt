package group.deny.ad.topon

/**
 * One ad in the load cache, of a format the subclass adds (banner, interstitial, native), with its
 * load [state] and the time it was created (milliseconds).
 */
open class AdCacheEntry(@JvmField var state: LoadingState, @JvmField val timestamp: Long) {

    fun updateState(state: LoadingState) {
        this.state = state
    }

    /** The same as [updateState], under the name the interstitial listener uses. */
    fun updateLoadingState(state: LoadingState) = updateState(state)

    /** A loaded ad can be handed to a page. */
    fun isReady(): Boolean = state == LoadingState.LOADED

    /** The entry's outcome so far. */
    fun toResult(): LoadingState = state
}
