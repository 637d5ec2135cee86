package com.cylemex.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SettingsBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ValueMapper
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.internal.operators.observable.c0_2
import org.json.JSONObject
import session.UserSession
import java.io.File
import java.util.concurrent.TimeUnit
import u.y_2

class SettingsFragment : BaseFragment<SettingsBinding>(), ScreenAutoTracker {

    /**
     * Both delegates are created once per fragment instance. Kind 2 resolves the view model and
     * kind 3 builds the update observer.
     */
    val viewModelDelegate = lazy(SettingsSupplier(this, 2))

    val updateSnackbarDelegate = lazy(SettingsSupplier(this, 3))

    override fun getScreenUrl(): String? {
        return "settings"
    }

    override fun getTrackProperties(): JSONObject? {
        return com.mbridge.msdk.advanced.manager.e.m("\$title", "settings")
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the lifecycle registration made in onViewCreated. Reading value here creates
        // the observer if it was never used.
        lifecycle.b(this.updateSnackbarDelegate.value as UpdateSnackbar)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the rows follow changes the user made in system settings
        // before returning.
        val areNotificationsEnabled = y_2(requireContext()).b.areNotificationsEnabled()
        val binding = this.binding!!
        val notifyDivider = binding.notifyDivider
        // The divider shows only for a signed-in user (id > 0) with notifications off. The notify
        // row shows whenever notifications are off, signed in or not. Visibility 0 is VISIBLE and
        // 8 is GONE.
        val showNotifyDivider = UserSession.currentUserId() > 0 &&
            !areNotificationsEnabled
        val visibility = if (showNotifyDivider) {
            0
        } else {
            8
        }
        notifyDivider.visibility = visibility
        val binding2 = this.binding!!
        val settingNotifyView = binding2.settingNotifyView
        val visibility2 = if (areNotificationsEnabled) {
            8
        } else {
            0
        }
        settingNotifyView.visibility = visibility2
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cacheDir = this.requireContext().cacheDir
        var imageCacheDir: File? = null
        if (cacheDir != null) {
            var file: File? = File(cacheDir, "image_manager_disk_cache")
            if (!file!!.isDirectory) {
                if (file.mkdirs()) {
                } else {
                    file = null
                }
            }
            imageCacheDir = file
        }
        if (imageCacheDir != null) {
            imageCacheDir.absolutePath
        }
        val viewModel = this.getViewModel()
        // The "image_manager_disk_cache" folder under cacheDir is created if missing. If mkdirs
        // fails it becomes null and the size lookup is skipped.
        val cacheDir2 = this.requireContext().cacheDir
        var diskCacheDir: File? = null
        if (cacheDir2 != null) {
            var diskCacheFile: File? = File(cacheDir2, "image_manager_disk_cache")
            if (!diskCacheFile!!.isDirectory) {
                if (diskCacheFile.mkdirs()) {
                } else {
                    diskCacheFile = null
                }
            }
            diskCacheDir = diskCacheFile
        }
        viewModel.javaClass
        val observer = io.reactivex.internal.functions.b_2.c
        val action = io.reactivex.internal.functions.b_2.d
        if (diskCacheDir != null) {
            // The directory size is mapped through ValueMapper and handed to the view model. That
            // subscription is kept in the view model's disposables.
            val diskCacheSize = io.reactivex.internal.operators.observable.j_2(
                androidx.work.impl.utils.h_2(
                    diskCacheDir,
                    4
                )
            )
            val mappedSize = c0_2(
                diskCacheSize,
                CallbackWrapper(ValueMapper(10), 14),
                2
            )
            val disk = io.reactivex.internal.operators.observable.f_2(
                mappedSize,
                CallbackWrapper(SettingsViewModelCallback(viewModel, 0), 15),
                observer,
                1
            )
                .b()
            viewModel.disposables.b(disk)
        }
        val binding = this.binding!!
        // Account, logout and the top divider are GONE unless a user id above 0 is present.
        binding.accountSettings.visibility = if (UserSession.currentUserId() > 0) 0 else 8
        val binding2 = this.binding!!
        binding2.settingsLoginout.visibility = if (UserSession.currentUserId() > 0) 0 else 8
        val binding3 = this.binding!!
        binding3.topDivider.visibility = if (UserSession.currentUserId() > 0) 0 else 8
        val binding4 = this.binding!!
        binding4.settingsBottomtext.text = this.getString(R.string.about_copyright, "2.1.0", "666d051344")
        val binding5 = this.binding!!
        val toolBar = SettingsClickListener2(this, 5)
        binding5.toolbar.setNavigationOnClickListener(toolBar)
        val binding6 = this.binding!!
        // Kind 6 reaches the else branch of SettingsClickListener2, which opens the terms page.
        val aboutTerms = SettingsClickListener2(this, 6)
        binding6.aboutTerms.setOnClickListener(aboutTerms)
        val binding7 = this.binding!!
        val aboutPrivacy = SettingsClickListener2(this, 0)
        binding7.aboutPrivacy.setOnClickListener(aboutPrivacy)
        val binding8 = this.binding!!
        // Check-update and clear-cache use click streams with a 400 ms window instead of plain
        // listeners.
        io.reactivex.internal.operators.observable.f_2(
            com.facebook.appevents.k_2.e(binding8.settingsCheckUpdate).f(400L, TimeUnit.MILLISECONDS),
            CallbackWrapper(SettingsFragmentCallback(this, 1), 19),
            observer,
            1
        ).b()
        val binding9 = this.binding!!
        io.reactivex.internal.operators.observable.f_2(
            com.facebook.appevents.k_2.e(
                binding9.settingsClearCache
            ).f(
                400L,
                TimeUnit.MILLISECONDS
            ),
            CallbackWrapper(SettingsFragmentCallback(this, 2), 20),
            observer,
            1
        ).b()
        val binding10 = this.binding!!
        binding10.accountSettings.setOnClickListener(SettingsClickListener2(this, 1))
        val binding11 = this.binding!!
        binding11.settingsLoginout.setOnClickListener(SettingsClickListener2(this, 2))
        val binding12 = this.binding!!
        binding12.settingNotifyTurn.setOnClickListener(SettingsClickListener2(this, 3))
        val binding13 = this.binding!!
        binding13.adDebug.setOnClickListener(TrackingClickListener(0))
        val resultSubject = getViewModel().resultSubject
        // These subscriptions call back into this fragment, so they go into the fragment's
        // disposables rather than the view model's.
        val resultDisposable = io.reactivex.internal.operators.observable.f_2(
            com.mbridge.msdk.advanced.manager.e.g(
                resultSubject,
                resultSubject,
                "hide(...)"
            ).a(lg.c_2.a()),
            CallbackWrapper(
                SettingsFragmentCallback(this, 0),
                21
            ),
            observer,
            1
        ).b()
        val errorSubject = getViewModel().errorSubject
        val errorDisposable = io.reactivex.internal.operators.observable.f_2(
            com.mbridge.msdk.advanced.manager.e.g(
                errorSubject,
                errorSubject,
                "hide(...)"
            ).a(lg.c_2.a()),
            CallbackWrapper(
                SettingsFragmentCallback(this, 3),
                22
            ),
            observer,
            1
        ).b()
        val fragmentDisposables = disposables
        fragmentDisposables.d(*arrayOf(resultDisposable, errorDisposable))
        val stateSubject = getViewModel().stateSubject
        // State updates are delivered to this fragment through CallbackWrapper kind 23.
        val stateDisposable = com.mbridge.msdk.advanced.manager.e.g(
            stateSubject,
            stateSubject,
            "hide(...)"
        ).a(lg.c_2.a())
            .c(
                CallbackWrapper(this, 23),
                io.reactivex.internal.functions.b_2.e,
                action
            )
        fragmentDisposables.b(stateDisposable)

        val settingsDelegate = this.updateSnackbarDelegate.value as UpdateSnackbar
        // This is added after the views are set up and removed in onDestroyView. Both calls use
        // the fragment's lifecycle, so each view creation adds it once.
        this.lifecycle.a(settingsDelegate)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        return SettingsBinding.bind(
            inflater.inflate(
                R.layout.settings_frag,
                container,
                false
            )
        )
    }

    /**
     * The cast holds because SettingsSupplier kind 2 returns a SettingsViewModel.
     */
    fun getViewModel(): SettingsViewModel {
        return viewModelDelegate.value as SettingsViewModel
    }
}
