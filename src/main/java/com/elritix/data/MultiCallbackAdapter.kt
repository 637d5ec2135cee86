/*
 * Sends menu clicks, value mapping and value consumption to one stored callback object. In each
 * method, kind picks the type that callback is cast to and the branch that runs. A kind that does
 * not match the stored object throws ClassCastException when the call is made.
 */
package com.elritix.data

import app.callbacks.ResultCallback
import app.callbacks.DispatchLambda
import com.elritix.data.UserDataHandler
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as i3_2
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.login.ActionDispatcher
import app.login.LoginEmailFragment
import app.login.LoginEmailObserver
import app.login.LoginFragment
import app.model.BindAccount
import app.model.EmailInfo
import app.model.EmailRequestResult
import app.model.MineData
import app.model.NotificationPage
import app.binding.LoginBinding
import group.deny.app.analytics.Analytics
import app.state.CollectLoadResult
import app.common.ViewBindings
import ng.ValueConsumer
import ng.ValueMapper

/**
 * Implements several single-method callback interfaces in one class;
 * [kind] selects which wrapped [callback] handles each call.
 */
class MultiCallbackAdapter(
    val callback: Any,
    val kind: Int
) : ValueConsumer, ValueMapper, i3_2 {
    /**
     * Only clicks on R.id.login_skip do anything here. Kind 16 treats callback as a
     * LoginEmailFragment, and every other kind treats it as a LoginFragment.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            16 -> {
                if (item.itemId == R.id.login_skip) {
                    val frgm = callback as LoginEmailFragment
                    // The !! throws if the fragment's binding is null, for example after its view
                    // is gone.
                    val binding = frgm.binding!! as LoginBinding
                    ViewBindings.setEnabled(binding.emailInput, false)

                    frgm.requireActivity().supportFragmentManager.popBackStack()
                    // The success callback is optional and runs after the back stack is popped.
                    frgm.onLoginSuccess?.invoke()
                }
            }
            else ->
                if (item.itemId == R.id.login_skip) {
                    (callback as LoginFragment).requireActivity().supportFragmentManager.popBackStack()
                    // The same skip event name goes to two separate analytics loggers.
                    Analytics.mFbLogger.logEvent(null, "mine_login_skip")
                    Analytics.mAnalytics.tracker.logEvent(null, "mine_login_skip")
                }
        }
        // Every click is tracked and reported as handled, whether or not it was the skip item.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    /**
     * Kinds 0 to 5 invoke a RemoteMappingFunction, and the rest invoke a MappingFunction; the
     * result is then cast per kind. For example, kind 2 must return EmailInfo, and an unlisted
     * kind such as 16 falls to CollectLoadResult.
     */
    override fun apply(p0: Any): Any = when (kind) {
        0, 1, 5 ->
            (callback as RemoteMappingFunction).invoke(p0) as List<*>
        2 ->
            (callback as RemoteMappingFunction).invoke(p0) as EmailInfo
        3, 4 ->
            (callback as RemoteMappingFunction).invoke(p0) as EmailRequestResult
        7, 8 ->
            (callback as MappingFunction).invoke(p0) as EmailRequestResult
        11 ->
            (callback as MappingFunction).invoke(p0) as MineData
        12 ->
            (callback as MappingFunction).invoke(p0) as NotificationPage
        13 ->
            (callback as MappingFunction).invoke(p0) as List<*>
        15 ->
            (callback as MappingFunction).invoke(p0) as BindAccount
        else -> (callback as MappingFunction).invoke(p0) as CollectLoadResult<*>
    }

    /**
     * Kinds 6 and 14 require a Throwable, and kind 9 throws on null. Any unlisted kind, such as 0,
     * goes to ActionDispatcher.
     */
    override fun accept(t: Any?) {
        when (kind) {
            6, 14 -> (callback as RecommendResultHandler).invoke(t as Throwable)
            9 -> (callback as UserDataHandler).invoke(t!!)
            10 -> (callback as DispatchLambda).invoke(t)
            17, 18, 19, 20, 21 ->
                (callback as LoginEmailObserver).invoke(t)
            22 -> (callback as ResultCallback).invoke(t)
            else -> (callback as ActionDispatcher).invoke(t)
        }
    }
}
