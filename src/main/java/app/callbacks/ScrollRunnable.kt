package app.callbacks

/**
 * Scrolls the tab list of [owner] to [position]; any [type] other than 0 clamps the position to zero or above.
 */
class ScrollRunnable(
    val owner: HomeFragment,
    val position: Int,
    val type: Int,
) : Runnable {
    /**
     * binding!! throws if the binding is cleared before this runs. Type 0 passes negative
     * positions through unchanged.
     */
    override fun run() {
        when (type) {
            0 -> {
                val binding = owner.binding!!
                binding.tabList.smoothScrollToPosition(position)
            }

            else -> {
                val binding = owner.binding!!
                binding.tabList.smoothScrollToPosition(Math.max(0, position))
            }
        }
    }
}
