/*
 * Adapts many different callback objects to three functional interfaces at once, and uses the
 * integer kind to choose which cast and target to run. accept serves consumer calls, apply serves
 * mapping calls and test serves predicate calls. Because target is stored untyped, whoever creates
 * an instance must pair each kind with a target of the matching class, or the cast throws
 * ClassCastException at call time.
 */
package com.cylemex.app.ui.profile.nickname

import app.callbacks.CallbackDispatcher2
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.search.SearchInputHandler
import com.cylemex.app.ui.search.hint.HintListUpdater
import com.cylemex.app.ui.settings.SettingsActionHandler
import com.cylemex.app.ui.settings.SettingsFragment
import com.cylemex.app.ui.settings.SettingsResultHandler
import com.cylemex.app.ui.settings.account.AccountBindResultHandler
import com.cylemex.app.ui.settings.account.AccountResultHandler
import com.cylemex.app.ui.settings.account.AccountSettingsEventHandler
import functions.EmptyPopularDramaCallback
import functions.PopularDramaFilter
import functions.PopularDramaMapper

class CallbackWrapper(val target: Any, val kind: Int) : EmptyPopularDramaCallback, PopularDramaMapper, PopularDramaFilter {
    override fun accept(varArg: Any?) {
        // Any kind not listed, such as 5, 8, 14, 16 or 29, falls to the else branch and is treated
        // as an AccountSettingsEventHandler. Values returned by the invoked targets are discarded.
        when (kind) {
            1 -> {
                (target as NickNameCallback).invoke(varArg)
            }
            2 -> {
                (target as NickNameActions).invoke(varArg)
            }
            3 -> {
                (target as NickNameActions).invoke(varArg)
            }
            4 -> {
                (target as NickNameActions).invoke(varArg)
            }
            6 -> {
                (target as NickNameActions).invoke(varArg)
            }
            7 -> {
                (target as NickNameActions).invoke(varArg)
            }
            9 -> {
                (target as SearchInputHandler).invoke(varArg)
            }
            10 -> {
                (target as SearchInputHandler).invoke(varArg)
            }
            11 -> {
                (target as HintListUpdater).invoke(varArg)
            }
            12 -> {
                (target as HintListUpdater).invoke(varArg)
            }
            13 -> {
                (target as CallbackDispatcher2).invoke(varArg)
            }
            15 -> {
                (target as SettingsResultHandler).invoke(varArg)
            }
            17 -> {
                (target as SettingsResultHandler).invoke(varArg)
            }
            18 -> {
                (target as SettingsResultHandler).invoke(varArg)
            }
            19 -> {
                (target as SettingsActionHandler).invoke(varArg)
            }
            20 -> {
                (target as SettingsActionHandler).invoke(varArg)
            }
            21 -> {
                (target as SettingsActionHandler).invoke(varArg)
            }
            22 -> {
                (target as SettingsActionHandler).invoke(varArg)
            }
            23 -> {
                // Ignores varArg. It backs out of the host activity if the fragment is attached,
                // then opens login with source_page set to settings.
                val settingsFragment = target as SettingsFragment
                settingsFragment.activity?.let {
                    it.onBackPressed()
                }
                // requireContext throws IllegalStateException once the fragment is detached, and
                // it runs after onBackPressed, so the fragment must still be attached at this
                // point.
                val loginIntent = LoginActivity.createLoginIntent(
                    settingsFragment.requireContext()
                )
                loginIntent.putExtra("source_page", "settings")
                settingsFragment.startActivity(loginIntent)
            }
            // Kinds 24 and 25 also require varArg to be a CollectLoadResult, or the cast throws
            // before the handler runs.
            24 -> {
                (target as AccountBindResultHandler).invoke(varArg as state.CollectLoadResult<*>)
            }
            25 -> {
                (target as AccountBindResultHandler).invoke(varArg as state.CollectLoadResult<*>)
            }
            26 -> {
                (target as AccountResultHandler).invoke(varArg)
            }
            27 -> {
                (target as AccountSettingsEventHandler).invoke(varArg)
            }
            28 -> {
                (target as AccountSettingsEventHandler).invoke(varArg)
            }
            else -> {
                (target as AccountSettingsEventHandler).invoke(varArg)
            }
        }
    }

    override fun apply(arg: Any): Any? {
        // Only kinds 5 and 8 go to NickNameActions. Every other kind, 14 included, is treated as a
        // MultiMapper and its result is returned as is.
        return when (kind) {
            5 -> {
                (target as NickNameActions).invoke(arg)
            }
            8 -> {
                (target as NickNameActions).invoke(arg)
            }
            14 -> {
                (target as MultiMapper).invoke(arg)
            }
            else -> {
                (target as MultiMapper).invoke(arg)
            }
        }
    }

    override fun test(arg: Any): Boolean {
        // Ignores kind entirely. The target must be a MultiMapper whose result is a Boolean, so a
        // null or non-Boolean result throws.
        return (target as MultiMapper).invoke(arg) as Boolean
    }
}
