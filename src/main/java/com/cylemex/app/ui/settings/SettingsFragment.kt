/*
 * Hosts the settings screen: it shows or hides entries by login state and notification permission,
 * computes the image disk cache size, and wires each entry to a click action. Two lazy delegates
 * built from SettingsSupplier produce the view model and an UpdateSnackbar. The snackbar is added
 * as a lifecycle observer in onViewCreated and removed in onDestroyView, so those calls must stay
 * paired. The view model's result, error and state subjects are observed on the main thread. Every
 * binding access uses !!, so these methods assume the view exists.
 */
package com.cylemex.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SettingsBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.MultiMapper as ValueMapper
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject
import session.UserSession
import java.io.File
import java.util.concurrent.TimeUnit
import androidx.core.app.NotificationManagerCompat

class SettingsFragment : BaseFragment<SettingsBinding>(), ScreenAutoTracker {

    /**
     * Kind 2 resolves the SettingsViewModel from this fragment's view model store on first access.
     */
    val viewModelDelegate = lazy(SettingsSupplier(this, 2))

    /**
     * Kind 3 builds the UpdateSnackbar for the host activity; requireActivity makes first access
     * throw while the fragment is detached.
     */
    val updateSnackbarDelegate = lazy(SettingsSupplier(this, 3))

    override fun getScreenUrl(): String? {
        return "settings"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().put("\$title", "settings")
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Reading value here creates the snackbar if it was never built, then unregisters it from
        // the fragment lifecycle.
        lifecycle.removeObserver(this.updateSnackbarDelegate.value as UpdateSnackbar)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from the system notification settings refreshes
        // both rows.
        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        val binding = this.binding!!
        val notifyDivider = binding.notifyDivider
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The divider needs a signed-in user (id
        // above 0) and disabled notifications, while the notify row needs only disabled
        // notifications. Example: a signed-out user with notifications off sees the row without
        // the divider.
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
        // Resolves image_manager_disk_cache under the cache directory and creates it when absent.
        // If mkdirs fails the result is null, and the size step below is skipped.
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
        if (diskCacheDir != null) {
            // The size is the sum of the lengths of every regular file found walking the tree, so
            // an empty directory gives 0. The total passes through a ValueMapper step before the
            // view model handler receives it.
            val diskCacheSize = Observable.fromCallable {
                diskCacheDir.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
            }
            val mappedSize = diskCacheSize.map(CallbackWrapper(ValueMapper(10), 14))
            val disk = mappedSize.doOnNext(CallbackWrapper(SettingsResultHandler(viewModel, 0), 15))
                .subscribe()
            // Kept in the view model's disposables, so this subscription is owned by the view
            // model rather than the view.
            viewModel.disposables.add(disk)
        }
        val binding = this.binding!!
        // Account settings, logout and the top divider appear only for a signed-in user, meaning
        // an id above 0.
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
        val aboutTerms = SettingsClickListener2(this, 6)
        binding6.aboutTerms.setOnClickListener(aboutTerms)
        val binding7 = this.binding!!
        val aboutPrivacy = SettingsClickListener2(this, 0)
        binding7.aboutPrivacy.setOnClickListener(aboutPrivacy)
        val binding8 = this.binding!!
        // throttleFirst passes the first click and drops the rest within each 400 ms window, so a
        // quick double tap starts one update check or one cache clear.
        binding8.settingsCheckUpdate.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
            .doOnNext(CallbackWrapper(SettingsActionHandler(this, 1), 19))
            .subscribe()
        val binding9 = this.binding!!
        binding9.settingsClearCache.clicks().throttleFirst(
                400L,
                TimeUnit.MILLISECONDS
            )
            .doOnNext(CallbackWrapper(SettingsActionHandler(this, 2), 20))
            .subscribe()
        val binding10 = this.binding!!
        binding10.accountSettings.setOnClickListener(SettingsClickListener2(this, 1))
        val binding11 = this.binding!!
        binding11.settingsLoginout.setOnClickListener(SettingsClickListener2(this, 2))
        val binding12 = this.binding!!
        binding12.settingNotifyTurn.setOnClickListener(SettingsClickListener2(this, 3))
        val binding13 = this.binding!!
        binding13.adDebug.setOnClickListener(TrackingClickListener(0))
        // Result and error emissions are moved to the main thread before the handlers touch views;
        // both subscriptions go into the fragment's disposables.
        val resultSubject = getViewModel().resultSubject
        val resultDisposable = resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CallbackWrapper(SettingsActionHandler(this, 0), 21))
            .subscribe()
        val errorSubject = getViewModel().errorSubject
        val errorDisposable = errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CallbackWrapper(SettingsActionHandler(this, 3), 22))
            .subscribe()
        val fragmentDisposables = disposables
        fragmentDisposables.addAll(*arrayOf(resultDisposable, errorDisposable))
        val stateSubject = getViewModel().stateSubject
        // The state stream is consumed by a wrapper around this fragment itself.
        val stateDisposable = stateSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackWrapper(this, 23)
            )
        fragmentDisposables.add(stateDisposable)

        // Registered with the fragment lifecycle so its update callbacks follow this screen;
        // onDestroyView removes it again.
        val settingsDelegate = this.updateSnackbarDelegate.value as UpdateSnackbar
        this.lifecycle.addObserver(settingsDelegate)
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
     * The cast is needed because SettingsSupplier returns Any?, which leaves the delegate untyped.
     */
    fun getViewModel(): SettingsViewModel {
        return viewModelDelegate.value as SettingsViewModel
    }

    /** Clears the image caches and the player's local cache, then shows an empty cache size. */
    fun clearCache() {
        SettingsSupplier(this, 1).invoke()
    }
}
