/*
 * Supplies values chosen by kind for SettingsFragment. The fragment's lazy delegates call it for
 * the view model (kind 2) and the update snackbar (kind 3), and clearCache calls it to run the
 * cache wipe. The result is typed Any?, so callers cast it, and the action kinds return Unit.
 */
package com.cylemex.app.ui.settings

import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bytedance.sdk.shortplay.api.PSSDK
import com.google.android.gms.measurement.internal.z_2
import com.cylemex.app.ui.main.MainActivity
import app.callbacks.ViewModelFactory

class SettingsSupplier(private val fragment: SettingsFragment, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val result: Any?
        when (this.kind) {
            0 -> {
                val mainIndex = MainActivity.DEFAULT_INDEX
                val context = this.fragment.requireContext()
                z_2.m(context, true, 4)
                result = Unit
            }

            1 -> {
                val fragment = this.fragment
                PSSDK.clearLocalCache()
                // Clear the in-memory image caches
                val glide = Glide.get(fragment.requireContext())
                // Glide clears memory on the calling thread and clears its disk cache on the io
                // scheduler. The label reads 0KB at once, before the disk clear has finished.
                glide.clearMemory()
                Completable.fromAction(
                    glide::clearDiskCache
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
                fragment.binding!!.settingsCacheSize.text = "0KB"
                result = Unit
            }

            2 -> {
                // Obtain the SettingsViewModel from the fragment's view model store
                val factory = ViewModelFactory(12)
                val fragment = this.fragment
                val viewModelStore = fragment.viewModelStore
                val provider = ViewModelProvider(viewModelStore, factory)
                val modelClass = SettingsViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                // The key matches the one ViewModelProvider.get(Class) builds, so the store
                // returns the same instance on each call. Local or anonymous classes have no
                // qualified name and are rejected above.
                result = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName), modelClass.java)
            }

            else -> {
                // Every kind outside 0 to 2 builds a new UpdateSnackbar; the fragment relies on
                // kind 3 reaching here.
                result = UpdateSnackbar(this.fragment, this.fragment.requireActivity())
            }
        }
        return result
    }
}
