package group.deny.ad.topon

/** Where one cached ad is in its load: not started, loading, ready to show, or failed. */
enum class LoadingState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
