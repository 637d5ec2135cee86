/*
 * A callable whose behaviour is chosen by kind. Kind 0 takes a version-check result for
 * MainActivity and, when the server reports a newer or flagged version, shows an update dialog.
 * The dialog is cancelable for optional updates and locked for forced ones. Any other kind is a
 * predicate that tells whether a ChannelItem's id equals the String passed as target.
 */
package com.cylemex.app.ui.main

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.edit
import com.google.android.gms.measurement.internal.z_2
import com.novelyouth.app.R
import ui.language.UpdateVersionDialog
import app.model.AppVersionNew
import app.model.ChannelItem
import app.ui.discover.id
import app.state.CollectLoadResult
import app.state.EmptyResult

class MainActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Both casts throw ClassCastException if kind 0 is given a different argument or host.
            val loadResult = arg as CollectLoadResult<*>
            val activity = target as MainActivity
            // Only results whose state is EmptyResult are acted on; every other state and a null
            // version fall through to Unit.
            if (loadResult.state == EmptyResult) {
                val version = loadResult.data as AppVersionNew?
                if (version != null) {
                    val pm = activity.packageManager
                    val vc = try {
                        pm.getPackageInfo(activity.packageName, PackageManager.GET_META_DATA).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        // If the package lookup fails the installed version counts as 0, so any
                        // server versionCode above 0 will prompt.
                        0
                    }
                    // Example: server versionCode 120 against installed 118 prompts; 118 against
                    // 118 prompts only when updateVersion is 1.
                    if (version.versionCode > vc || version.updateVersion == 1) {
                        if (version.forcedUpdate == 0) {
                            val title = activity.getString(R.string.discover_new_version)
                            val desc = activity.getString(R.string.version_dia_desc)
                            val negative = activity.getString(R.string.version_dia_negative)
                            val positive = activity.getString(R.string.version_dia_positive)
                            val dialog = z_2.h(title, desc, negative, positive)
                            dialog.onCancel = MainActivityCallback(activity, version, 1)
                            dialog.show(activity.supportFragmentManager, null)
                            // The current time is stored under version_check_time only on the
                            // optional path, never after a forced prompt.
                            val prefs = com.bumptech.glide.d.c
                            prefs.edit { putLong("version_check_time", System.currentTimeMillis()) }
                        } else {
                            val title = activity.getString(R.string.discover_new_version)
                            val desc = activity.getString(R.string.version_dia_desc_forced)
                            val negative = activity.getString(R.string.version_dia_negative_forced)
                            val positive = activity.getString(R.string.version_dia_positive)
                            val dialog = UpdateVersionDialog()
                            dialog.arguments = Bundle().apply {
                                putString("dia_title", title)
                                putString("dia_desc", desc)
                                putString("dia_negative", negative)
                                putString("dia_positive", positive)
                                putBoolean("dia_dismiss", false)
                            }
                            // On the forced path, confirming runs ViewModelSupplier kind 1, which
                            // finishes the activity.
                            dialog.onConfirm = ViewModelSupplier(activity, 1)
                            dialog.onCancel = MainActivityCallback(activity, version, 0)
                            // Back presses and outside taps cannot close the forced dialog, and
                            // dia_dismiss is false.
                            dialog.isCancelable = false
                            dialog.show(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            // This branch returns a Boolean, so the handler can serve as a filter over channel
            // items.
            val item = arg as ChannelItem
            item.id == target as String
        }
    }
}
