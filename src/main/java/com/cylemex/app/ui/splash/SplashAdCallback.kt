package com.cylemex.app.ui.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdListener

/**
 * The splash ad's load and show events, passed on as the view model's state: 1 the ad is loaded
 * (SplashFragment shows it), 0 no ad or the ad is over (SplashFragment opens the main screen).
 */
class SplashAdCallback(val activity: SplashActivity) : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
        activity.viewModel.state.value = if (isTimeout) 0 else SplashViewModel.CONFIG_COMPLETED
    }

    override fun onAdLoadTimeout() {
        activity.viewModel.state.value = 0
    }

    override fun onNoAdError(error: AdError?) {
        activity.viewModel.state.value = 0
    }

    override fun onAdShow(info: ATAdInfo?) {}

    override fun onAdClick(info: ATAdInfo?) {}

    override fun onAdDismiss(info: ATAdInfo?) {
        activity.viewModel.state.value = 0
    }
}
