package com.cylemex.app.ui.settings

import androidx.fragment.app.v0_2
import com.bytedance.sdk.shortplay.api.PSSDK
import com.google.android.gms.measurement.internal.z_2
import com.cylemex.app.ui.main.MainActivity
import app.callbacks.ViewModelFactory
import app.common.u_2
import m3.m_2

/**
 * Lazy factory for the fragment. Kind 0 uses the context with z_2.m, 1 clears caches, 2 resolves
 * SettingsViewModel, and any other value builds the UpdateSnackbar.
 */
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
                // The SDK's local cache is cleared first, then the in-memory image caches.
                PSSDK.clearLocalCache()
                // Clear the in-memory image caches
                val glide = com.bumptech.glide.b_2.a(fragment.requireContext())
                m_2.a()
                glide.v.j(0L)
                glide.u.k()
                val arrayPool = glide.x
                // The array pool is only touched while holding its own lock.
                synchronized(arrayPool) {
                    arrayPool.b(0)
                }
                io.reactivex.internal.operators.observable.j_2(
                    androidx.work.impl.utils.h_2(
                        fragment,
                        5
                    )
                ).e(rg.e.c).a(lg.c_2.a()).b()
                // The label is reset right away. It does not wait for the background work started
                // above to finish.
                fragment.binding!!.settingsCacheSize.text = "0KB"
                result = Unit
            }

            2 -> {
                // Obtain the SettingsViewModel from the fragment's view model store
                val factory = ViewModelFactory(12)
                val fragment = this.fragment
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val provider = u_2(viewModelStore, factory, defaultViewModelCreationExtras)
                val modelClass = v0_2.u(
                    SettingsViewModel::class.java,
                    "<this>",
                    SettingsViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                val qualifiedName = modelClass.b()
                // This matches ViewModelProvider's rule: a class with no qualified name cannot
                // form a key.
                if (qualifiedName == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                // This is the same default key ViewModelProvider.get builds. Every lookup by class
                // therefore shares one SettingsViewModel in this store.
                result = provider.y(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName))
            }

            else -> {
                // requireActivity throws if the fragment is not attached the first time the lazy
                // is read.
                result = UpdateSnackbar(this.fragment, this.fragment.requireActivity())
            }
        }
        return result
    }
}
