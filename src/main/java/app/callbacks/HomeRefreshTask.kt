/*
 * Runnable that, only while its fragment is attached and visible, requests a visibility check,
 * enables the tracker's change callbacks and removes the fragment's model-build listener from the
 * home controller.
 */
package app.callbacks

class HomeRefreshTask(homeFragment: HomeFragment) : Runnable {
    val homeFragment: HomeFragment

    override fun run() {
        if (this.homeFragment.isDetached || !this.homeFragment.isVisible()) {
            return
        }
        this.homeFragment.getVisibilityTracker().requestVisibilityCheck()
        this.homeFragment.getVisibilityTracker().onChangedEnabled = true
        this.homeFragment.homeController.removeModelBuildListener(this.homeFragment.modelBuildListener)
    }

    init {
        this.homeFragment = homeFragment
    }
}
