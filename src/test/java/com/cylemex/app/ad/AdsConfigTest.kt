package com.cylemex.app.ad

import com.cylemex.app.ui.splash.PrivacyAgreementDialog
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost

/**
 * The ads config from the app's first start: a class of its own, so that its JVM starts with no ads
 * state left by other tests, as a new process on a device does.
 */
@RunWith(RobolectricTestRunner::class)
class AdsConfigTest {
    private val api = AppHost.api

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    @Test
    fun theGuestsAndThenTheSignedInUsersConfigFillThePlacements() {
        api.putAdsConfig("mine_native", AdsTest.config("mine_native", "guest-mine"), guest = true)
        api.putAdsConfig("home_native", AdsTest.config("home_native", "user-home"), guest = false)
        val splash = AppHost.launch()
        AppHost.waitUntil { AdsTest.placements() == mapOf("mine_native" to "guest-mine") }

        AppHost.dialog(splash, PrivacyAgreementDialog::class.java)!!.mBinding.privacyAgree.performClick()
        AppHost.waitUntil { AdsTest.placements() == mapOf("home_native" to "user-home") }
    }
}
