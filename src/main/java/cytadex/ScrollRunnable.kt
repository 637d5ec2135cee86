/*
 * Scrolls a PlayerMenuDialog list to a position when run: the resolution list for from 0, and the
 * speed list for any other value.
 */
package cytadex

import app.binding.ResolutionSpeedBinding

class ScrollRunnable(
    val dialog: PlayerMenuDialog,
    val position: Int,
    val from: Int
) : Runnable {

    override fun run() {
        when (from) {
            0 -> {
                val binding = dialog.binding as ResolutionSpeedBinding
                binding.resolutionList.scrollToPosition(position)
            }
            else -> {
                val binding = dialog.binding as ResolutionSpeedBinding
                binding.speedList.scrollToPosition(position)
            }
        }
    }
}
