/*
 * Routes each click on the settings screen's plain entries to one action chosen by the kind given
 * at construction, then reports the click to the Sensors analytics helper. SettingsFragment
 * creates one instance per view in onViewCreated, and UpdateSnackbar creates one for its install
 * action. Kinds 0 to 5 each select a branch, and any other value falls through to the terms page.
 * Actions read fragment state at click time, so the fragment needs a context and, for logout, its
 * view model.
 */
package com.cylemex.app.ui.settings

import android.content.Intent
import android.os.Build
import android.view.View
import com.cylemex.app.ui.feedback.submit.SubmitTask
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.cylemex.app.ui.settings.account.AccountSettingActivity
import com.cylemex.app.ui.web.ExternalWebActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import app.analytics.WebNavigator
import java.io.Serializable

class SettingsClickListener2(private val fragment: SettingsFragment, private val kind: Int) :
    View.OnClickListener {
    /**
     * Each branch ends in Unit so the when has a single type. The tracking call runs only after
     * the action, so an action that throws (for example requireContext while detached) skips the
     * tracking.
     */
    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                // about_privacy
                val webFlag = ExternalWebActivity.DEFAULT_FLAG
                val context = fragment.requireContext()
                WebNavigator.openUrl(context, "https://h5.app.example/v1/h5/common/privacyAgreement.html")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }

            1 -> {
                // account_settings
                val accountState = AccountSettingActivity.INITIAL_STATE
                val context = fragment.requireContext()
                val intent = Intent(context, AccountSettingActivity::class.java)
                context.startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }

            2 -> {
                // settings_loginout
                val viewModel = fragment.getViewModel()
                val repository = viewModel.repository1
                // Logout runs the repository work on the io scheduler and delivers the outcome on
                // the main thread. CallbackCompletableObserver takes the error consumer first and
                // the completion action second.
                val logoutCompletable = Completable.fromAction(
                    SubmitTask(repository, 4)
                ).subscribeOn(Schedulers.io())
                val observedCompletable = logoutCompletable.observeOn(
                    AndroidSchedulers.mainThread()
                )
                val onComplete = SubmitTask(viewModel, 2)
                val onError = CallbackWrapper(SettingsResultHandler(viewModel, 2), 18)
                val observer = CallbackCompletableObserver(onError, onComplete)
                observedCompletable.subscribe(observer)
                // Holding the observer in the view model's disposables ties the pending logout to
                // the view model rather than to this click or view.
                viewModel.disposables.add(observer)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }

            3 -> {
                // setting_notify_turn
                fragment.javaClass
                val intent = Intent()
                // From API 26 the notification settings screen reads the package from the
                // platform's APP_PACKAGE extra, while older releases get the app_package and
                // app_uid extras. A null fragment context leaves the package or uid extra null
                // rather than failing.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    val context = fragment.context
                    var packageName: String? = null
                    if (context != null) {
                        packageName = context.packageName
                    }
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    intent.flags = 268435456
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    val context = fragment.context
                    intent.putExtra("app_package", context?.packageName)
                    val uidContext = fragment.context
                    var uid: Serializable? = null
                    if (uidContext != null) {
                        val info = uidContext.applicationInfo
                        if (info != null) {
                            uid = info.uid
                        }
                    }
                    intent.putExtra("app_uid", uid)
                }
                fragment.startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }

            // Kind 4 comes from the snackbar's install button. Reading the delegate's value
            // returns the same lazily built UpdateSnackbar that the fragment registered as a
            // lifecycle observer.
            4 -> {
                // in-app update snackbar action
                (fragment.updateSnackbarDelegate.value as UpdateSnackbar).completeUpdate2()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }

            5 -> {
                // toolbar
                val activity = fragment.activity
                // A detached fragment has no activity, so the back press is skipped but the click
                // is still tracked.
                if (activity != null) {
                    activity.onBackPressed()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }

            else -> {
                // about_terms
                val webFlag = ExternalWebActivity.DEFAULT_FLAG
                // Any kind outside 0 to 5 lands here; the fragment passes 6 for the terms entry.
                val context = fragment.requireContext()
                WebNavigator.openUrl(context, "https://h5.app.example/v1/h5/common/termsService.html")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                Unit
            }
        }
    }
}
