/*
 * Handles the splash screen's privacy-agreement and splash-ad countdown callbacks, casting its one
 * `listener` to the screen that each callback belongs to. When the user agrees, it records the app
 * language in analytics and reads the install referrer or the clipboard. It then either shows a
 * loading dialog until a work request finishes or starts the UUID login right away. The ad
 * callbacks keep the countdown view in step and open the main screen near the end. Each callback
 * needs `listener` to be the matching type, or the cast throws ClassCastException.
 */
package com.cylemex.app.ui.splash

import android.view.View
import androidx.lifecycle.Observer
import androidx.work.impl.model.e
import app.data.AppDataProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.anythink.splashad.api.ATSplashSkipAdListener
import app.ndl.ClipboardNdlManager
import group.deny.app.analytics.Analytics
import com.google.android.gms.common.GoogleApiAvailability
import org.json.JSONObject
import app.work.WorkRequests as v_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.analytics.WebNavigator
import privacy.PrivacyAgreementListener

class SplashAdListener(val listener: Any) : PrivacyAgreementListener, ATSplashSkipAdListener {
    fun onAgreementResult(agreed: Boolean) {
        val activity = listener as SplashActivity
        if (agreed) {
            v_2.n(emptyMap<String, Any>())
            val language = AppDataProvider.getLanguageTag()
            val param = JSONObject().put("app_first_language", language)
            Analytics.sensorsApi?.profileSetOnce(param)
            Analytics.setAppLanguage(language)

            // The result is a Google Play services ConnectionResult code, where 0 is SUCCESS.
            val installReferrerStatus = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            val it = ClipboardNdlManager.instance
            // The install referrer is only read when the status check reports 0, otherwise the clipboard is used
            if (installReferrerStatus == 0) {
                val builder = InstallReferrerClient.newBuilder(it.context)
                val referrerClient = builder.build()
                try {
                    referrerClient.startConnection(e(12, referrerClient, it))
                } catch (e: Exception) {
                    e.message
                }
            } else {
                it.checkClipboard()
            }
            // With no balance, the dialog stays up while the work request is observed, and
            // SplashStepHandler type 2 starts the login once that work succeeds or fails.
            if (AppDataProvider.getBalance() <= 0) {
                activity.loadingDialog.show()
                v_2.b.getWorkInfoByIdLiveData(v_2.k())
                    .observe(activity, Observer(SplashStepHandler(activity, 2)))
            } else {
                MainScope().launch {
                    activity.ensureUUIDLogin()
                }
            }
        } else {
            // Declining closes the splash activity, so the app goes no further.
            activity.finish()
        }
    }

    override fun openPrivacyPolicy(url: String) {
        // The page is opened with the dialog's context, and requireContext throws if the dialog is
        // not attached.
        WebNavigator.openExternalWeb((listener as PrivacyAgreementDialog).requireContext(), "https://h5.app.example/v1/h5/common/privacyAgreement.html")
    }

    override fun isSupportCustomSkipView(isSupport: Boolean) {
        val fragment = listener as SplashFragment
        // Ad callbacks can arrive after the fragment's view is gone, so both return early instead
        // of touching a missing binding.
        if (fragment.isDetached || fragment.isBindingNull()) {
            return
        }
        val binding = fragment.binding
        if (isSupport) {
            binding.splashCountdown.visibility = View.VISIBLE
        } else {
            binding.splashCountdown.visibility = View.GONE
        }
    }

    override fun onAdTick(duration: Long, remainder: Long) {
        val fragment = listener as SplashFragment
        if (fragment.isDetached || fragment.isBindingNull()) {
            return
        }
        val binding = fragment.binding
        // Remainder is in milliseconds and integer division floors it, so 4500 shows "4".
        binding.splashCountdownNum.text = (remainder / 1000).toString()
        // Navigation happens only on a tick whose remainder is exactly 1000 ms.
        if (remainder == 1000L) {
            fragment.navigateToMain()
        }
    }
}
