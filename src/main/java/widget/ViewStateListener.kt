package widget

/** Told when a view's shown state changes (0 hidden). */
fun interface ViewStateListener {
    fun onStateChanged(state: Int)
}
