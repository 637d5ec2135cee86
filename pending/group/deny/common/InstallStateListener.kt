package group.deny.common

import com.google.android.play.core.install.zza

import installstate.InstallStateCallback

class InstallStateListener(val updater: AppUpdateObserver) : InstallStateCallback {

    override fun onStateChanged(state: zza) {
        // Only status 11 reaches onUpdateDownloaded; every other status is ignored.
        if (state.installStatus() == 11) {
            updater.onUpdateDownloaded()
        }
    }
}
