/*
 * Acts as a LiveData observer in which `type` decides what each value means. Type 0 reads a splash
 * config state and shows the loaded ad or goes to main. Type 1 always goes to main. Any other type
 * reads a WorkInfo and starts the login once the work ends. `listener` must be a SplashFragment
 * for types 0 and 1 and a SplashActivity otherwise.
 */
package com.cylemex.app.ui.splash

import android.view.View
import androidx.work.WorkInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SplashStepHandler(val listener: Any, val type: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                val configState = t as Int?
                val fragment = listener as SplashFragment
                // Only CONFIG_COMPLETED (1) and 0 lead to an action, so the initial -1 and any
                // other value leave the splash as it is.
                if (configState != null && configState == SplashViewModel.CONFIG_COMPLETED) {
                    val splashAd = fragment.viewModel.splashAd
                    if (splashAd == null) {
                        fragment.navigateToMain()
                    } else if (splashAd.isAdReady) {
                        val binding = fragment.binding
                        binding.splashLogo.visibility = View.GONE
                        binding.splashBg.visibility = View.GONE
                        binding.splashActiveLogo.visibility = View.VISIBLE
                        binding.splashCountdown.visibility = View.GONE
                        // The skip info passes 5000 and 1000 along with a SplashAdListener, which
                        // drives the countdown ticks and navigation.
                        splashAd.show(fragment.requireActivity(), binding.splashActive, ATSplashSkipInfo(binding.splashCountdownNum, 5000, 1000, SplashAdListener(fragment)))
                    } else {
                        fragment.navigateToMain()
                    }
                } else if (configState != null && configState == 0) {
                    fragment.navigateToMain()
                }
            }
            1 -> {
                val fragment = listener as SplashFragment
                fragment.navigateToMain()
            }
            else -> {
                val workInfo = t as WorkInfo?
                if (workInfo != null) {
                    // Both terminal outcomes continue the flow, while CANCELLED and the running
                    // states are ignored.
                    if (workInfo.state == WorkInfo.State.SUCCEEDED || workInfo.state == WorkInfo.State.FAILED) {
                        val activity = listener as SplashActivity
                        MainScope().launch {
                            activity.ensureUUIDLogin()
                        }
                    }
                }
            }
        }
    }
}
