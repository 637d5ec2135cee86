/*
 * Holds splash state for SplashStepHandler: a config-state LiveData that starts at -1 and the
 * splash ad once it is set.
 */
package com.cylemex.app.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.anythink.splashad.api.ATSplashAd
import com.elritix.data.AppSettingsRepository

class SplashViewModel(val repo: AppSettingsRepository) : ViewModel() {

    val state = MutableLiveData(-1)

    var splashAd: ATSplashAd? = null

    companion object {

        internal const val CONFIG_COMPLETED = 1
    }
}
