/*
 * Decides the first screen after launch: the privacy dialog on first open, otherwise a splash ad
 * or straight to MainActivity. A deep link whose authority is "deeplink" is handed to the
 * application before that choice. On the ad path, SplashFragment is placed over the content view
 * and the ATSplashAd is loaded into the activity-scoped SplashViewModel, which the fragment reads
 * through the same provider. onDestroy detaches the ad's listener and renderer.
 */
package com.cylemex.app.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import ads.AdsModule
import com.anythink.splashad.api.ATSplashAd
import com.cylemex.app.BaseActivity
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.main.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import config.RemoteConfig
import app.callbacks.ViewModelFactory
import kotlinx.coroutines.delay
import dialogs.AuthHelper
import app.h5config.MultiRoleHandler

@SensorsDataIgnoreTrackAppViewScreen
class SplashActivity : BaseActivity() {

    /**
     * Activity-scoped, so SplashFragment gets this same instance by using requireActivity() with
     * the same factory.
     */
    val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this@SplashActivity, ViewModelFactory(14))[SplashViewModel::class.java]
    }

    /**
     * Lazy, so AuthHelper is built only when loadingDialog or openMainAfterDelay first reads it.
     */
    private val loadingDialogLazy = lazy { AuthHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen API requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // A relaunch that only brings the existing task to the front needs no new splash
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        val uri = intent.data
        if (uri != null) {
            val app = application as CyleMexApp
            // Only the "deeplink" authority is forwarded; other URIs are ignored and launch goes
            // on normally.
            if (uri.authority == "deeplink") {
                app.lifecycleSource.handleDeepLink(uri)
            }
        }
        // A missing key defaults to true, so a fresh install counts as a first open.
        val isFirstOpen = kv.KeyValueStore.getInstance().getBoolean("is_first_open", true)
        if (isFirstOpen) {
            // After recreation, the tagged dialog is reused instead of stacking a second copy; the
            // listener is set again because field values are not restored.
            val dialog = supportFragmentManager.findFragmentByTag("privacy_agreement") as? PrivacyAgreementDialog
                ?: PrivacyAgreementDialog()
            dialog.privacyListener = SplashAdListener(this@SplashActivity)
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, "privacy_agreement")
            }
        } else {
            val source = AdsModule.adsRepository.config
            // For example, if placementIndex() yields 2, the key is "splash_ad_placement_id:2".
            val cacheKey = "splash_ad_placement_id:" + source.placementIndex()
            val cached = RemoteConfig.getInstance().getString(cacheKey, "")
            // A null result is treated like an empty id.
            val adUnitId = cached ?: ""

            // With no ad unit id there is no ad to show, so control falls to the else branch and
            // opens main directly.
            if (adUnitId.isNotEmpty()) {
                val supportFragmentManager = supportFragmentManager
                val beginTransaction = supportFragmentManager.beginTransaction()
                val R_id_content = android.R.id.content
                val splashFragment = SplashFragment()
                beginTransaction.replace(R_id_content, splashFragment, null)
                beginTransaction.commit()
                // The ad goes into the shared view model so the fragment can reach it; the
                // renderer is attached before loadAd starts the request.
                viewModel.splashAd = ATSplashAd(this, adUnitId, SplashAdCallback(this), 5000)
                viewModel.splashAd?.setNativeAdCustomRender(MultiRoleHandler(this))
                viewModel.splashAd?.loadAd()
            } else {
                // Checks isFinishing under the activity's lock so main is not opened from an
                // activity already closing.
                synchronized(this) {
                    if (!isFinishing) {
                        openMain()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the callbacks that point at this activity before dropping the ad.
        viewModel.splashAd?.setAdListener(null)
        viewModel.splashAd?.setNativeAdCustomRender(null)
        viewModel.splashAd = null
        super.onDestroy()
    }

    /** The loading dialog shown while the first-run guest sign-in runs. */
    val loadingDialog: AuthHelper
        get() = loadingDialogLazy.value

    /**
     * Runs once the guest sign-in after the privacy agreement has finished (or was not needed):
     * the main screen opens.
     */
    suspend fun ensureUUIDLogin() {
        openMainAfterDelay()
    }

    /**
     * SplashFragment.navigateToMain builds the same intent with "first" set to false.
     */
    fun createMainIntent(): Intent = Intent(this, MainActivity::class.java)
        .putExtra("first", false)

    private suspend fun openMainAfterDelay() {
        // Must be called from a coroutine; the loading dialog is dismissed only after the 100 ms
        // pause.
        delay(100L)
        loadingDialogLazy.value.dismiss()
        openMain()
    }

    private fun openMain() {
        startActivity(createMainIntent())
        finish()
    }
}
