/*
 * Drives the settings screen's update check and cache clearing, and SettingsActionHandler sends
 * each stream value to one of these functions by its kind. A check-update click publishes Loading,
 * fetches the app version and publishes a Success or ErrorDetail result to the view model's
 * resultSubject. onVersionResult compares that version with the installed one and shows an
 * optional dialog, a forced dialog or an up-to-date toast. Cache clearing first asks for
 * confirmation in a TwoButtonDialogFragment and only then calls clearCache.
 */
package com.cylemex.app.ui.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.google.android.gms.measurement.internal.z_2
import com.novelyouth.app.R
import app.common.ShareHelper
import app.model.AppVersionNew
import app.core.ErrorResolver
import state.CollectLoadResult
import state.ErrorDetail
import state.Loading
import state.Success
import ui.language.UpdateVersionDialog

/**
 * Handles the result of a version check: offers an optional or forced update,
 * or reports that the app is up to date.
 */
internal fun SettingsFragment.onVersionResult(result: CollectLoadResult<*>) {
    val status = result.status
    // Success is matched by equality and ErrorDetail by type, so a Loading status, or a Success
    // carrying null data, does nothing here.
    if (status == Success) {
        val version = result.data as AppVersionNew?
        if (version != null) {
            val context = requireContext()
            val packageManager = context.packageManager
            // If the app's own package can't be found, the installed code counts as 0, so any
            // positive server versionCode reads as newer.
            val versionCode = try {
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
            // An update is offered when the server code is higher, e.g. 13 against an installed
            // 12, or when updateVersion is 1 even at equal codes; otherwise the up-to-date toast
            // shows.
            if (version.versionCode > versionCode || version.updateVersion == 1) {
                // forcedUpdate 0 takes the dismissable path, and any other value takes the forced
                // path.
                if (version.forcedUpdate == 0) {
                    val title = getString(R.string.discover_new_version)
                    val desc = getString(R.string.version_dia_desc)
                    val dialog = z_2.h(
                        title,
                        desc,
                        getString(R.string.version_dia_negative),
                        getString(R.string.version_dia_positive)
                    )
                    dialog.setPositiveAction { openUpdateLink(version) }
                    dialog.show(childFragmentManager)
                    // Only this optional path records the current time under version_check_time.
                    val editor = com.bumptech.glide.d.c.edit()
                    editor.putLong("version_check_time", System.currentTimeMillis())
                    editor.apply()
                } else {
                    val title = getString(R.string.discover_new_version)
                    val desc = getString(R.string.version_dia_desc_forced)
                    val negative = getString(R.string.version_dia_negative_forced)
                    val positive = getString(R.string.version_dia_positive)
                    // The forced dialog can't be cancelled, and its negative button finishes the
                    // hosting activity, so the user either opens the download link or leaves the
                    // screen.
                    val dialog = UpdateVersionDialog()
                    val args = Bundle()
                    args.putString("dia_title", title)
                    args.putString("dia_desc", desc)
                    args.putString("dia_negative", negative)
                    args.putString("dia_positive", positive)
                    args.putBoolean("dia_dismiss", false)
                    dialog.arguments = args
                    dialog.setNegativeAction { requireActivity().finish() }
                    dialog.setPositiveAction { openUpdateLink(version) }
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager)
                }
            } else {
                ShareHelper.showToast(requireContext(), getString(R.string.setting_up_to_date))
            }
        }
    } else if (status is ErrorDetail) {
        // The error path is the only one here that hides the progress view and re-enables the
        // button. It reports the error description.
        binding.settingsCheckUpdateProgress.visibility = View.GONE
        binding.settingsCheckUpdate.isEnabled = true
        ShareHelper.showToast(requireContext(), status.desc)
    }
}

/**
 * Publishes a loading state and starts a version check whose result is
 * published to [SettingsViewModel.resultSubject].
 */
internal fun SettingsFragment.onCheckUpdateClicked() {
    val model = getViewModel()
    // Loading is published before the request starts, so listeners see it ahead of the result.
    model.resultSubject.onNext(CollectLoadResult(Loading, null))
    val disposable = model.repo.fetchAppVersion()
        .map { CollectLoadResult<Any?>(Success, it) }
        .onErrorReturn { ErrorResolver.resolveError(it).let { e -> CollectLoadResult<Any?>(ErrorDetail(e.code, e.desc), null) } }
        .doOnSuccess { model.resultSubject.onNext(it) }
        .subscribe()
    // The view model holds the subscription, so the request is disposed when the view model is
    // cleared.
    model.disposables.add(disposable)
}

/**
 * Only a tap on the dialog's right button calls clearCache; the left button just closes the
 * dialog.
 */
internal fun SettingsFragment.onClearCacheClicked() {
    val content = resources.getString(R.string.setting_clear_dia_content)
    val positive = resources.getString(R.string.setting_clear_dia_positive)
    val dialog = TwoButtonDialogFragment()
    val args = Bundle()
    if ("".isNotBlank()) {
        args.putString("dialog_title", "")
    }
    // Texts go into the arguments only when not blank, and a missing key leaves that dialog field
    // null.
    if (content.isNotBlank()) {
        args.putString("dialog_content", content)
    }
    if ("".isNotBlank()) {
        args.putString("left_content", "")
    }
    if (positive.isNotBlank()) {
        args.putString("right_content", positive)
    }
    args.putInt("left_btn_style", R.drawable.bg_stroke_605c64_20)
    dialog.arguments = args
    // The listener is set on this instance and is not part of the arguments.
    dialog.actionListener = { clearCache() }
    dialog.show(childFragmentManager, "ClearCache")
}

internal fun SettingsFragment.showCacheSize(size: String) {
    binding.settingsCacheSize.text = size
}

/** Opens the page where the new version is downloaded. */
internal fun SettingsFragment.openUpdateLink(version: AppVersionNew) {
    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(version.downloadUrl)))
}

/**
 * The settings screen's stream handlers: kind 0 a version check result, 1 a check-update click,
 * 2 a clear-cache click, any other kind the formatted image cache size to show.
 */
class SettingsActionHandler(
    private val fragment: SettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 and the default kind cast the value, so a null value or one of another type
            // throws; kinds 1 and 2 ignore the value.
            0 -> fragment.onVersionResult(value as CollectLoadResult<*>)
            1 -> fragment.onCheckUpdateClicked()
            2 -> fragment.onClearCacheClicked()
            else -> fragment.showCacheSize(value as String)
        }
    }
}

