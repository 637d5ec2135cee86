/*
 * Runnable whose behaviour is chosen by taskId; task 0 casts target to HomeFragment and re-enables
 * visibility tracking after requesting a fresh check.
 */
package app.callbacks

import androidx.constraintlayout.widget.ConstraintLayout

// Runs one of several posted actions, selected by taskId.
class PostedTask : Runnable {
    val target: Any?
    val taskId: Int

    /**
     * Stores only the fragment and fixes taskId to 0.
     */
    constructor(layout: ConstraintLayout, fragment: HomeFragment) {
        target = fragment
        taskId = 0
    }

    constructor(target: Any?, taskId: Int) {
        this.target = target
        this.taskId = taskId
    }

    override fun run() {
        // Any other id throws IllegalArgumentException when run.
        when (taskId) {
            0 -> {
                val fragment = target as HomeFragment
                fragment.getVisibilityTracker().requestVisibilityCheck()
                fragment.getVisibilityTracker().onChangedEnabled = true
            }
            else -> throw IllegalArgumentException("No such task: $taskId")
        }
    }
}
