/*
 * Forwards Play install state updates to its AppUpdateObserver, calling onUpdateDownloaded only
 * when installStatus is 11 and ignoring every other status.
 */
package group.deny.common

import com.google.android.play.core.install.InstallState as zza

import com.google.android.play.core.install.InstallStateUpdatedListener as InstallStateCallback

class InstallStateListener(val updater: AppUpdateObserver) : InstallStateCallback {

    override fun onStateUpdate(state: zza) {
        if (state.installStatus() == 11) {
            updater.onUpdateDownloaded()
        }
    }
}
