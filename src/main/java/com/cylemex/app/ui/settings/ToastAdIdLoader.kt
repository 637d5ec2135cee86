package com.cylemex.app.ui.settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the advertising id and shows it on the main thread within [scope].
 * Returns the launched job, or [Unit] when the id cannot be read.
 */
internal fun SettingsFragment.loadToastAdId(scope: CoroutineScope): Any {
    return try {
        // This call blocks and throws when Play services are missing or the id cannot be read, so
        // it must run off the main thread.
        val info = AdvertisingIdClient.getAdvertisingIdInfo(requireContext().applicationContext)
        val id = info.id
        // Only the view update hops to the main thread.
        scope.launch(Dispatchers.Main) {
            showToastAdId(id)
        }
    } catch (ignore: Exception) {
        // Any failure returns Unit and shows nothing.
        Unit
    }
}
