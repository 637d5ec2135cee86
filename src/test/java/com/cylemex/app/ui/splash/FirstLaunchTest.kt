package com.cylemex.app.ui.splash

import com.cylemex.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHost

@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private val api = AppHost.api

    @Before
    fun emptyServer() {
        api.reset()
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    @Test
    fun agreeingRegistersTheGuestAndOpensTheMainScreen() {
        val splash = AppHost.launch()
        val dialog = AppHost.dialog(splash, PrivacyAgreementDialog::class.java)!!

        dialog.mBinding.privacyAgree.performClick()
        AppHost.waitUntil { splash.isFinishing }

        val sentBefore = api.requests.size
        val main = AppHost.next()!!
        assertTrue(main is MainActivity)
        assertEquals(1, api.requests.count { it.path.endsWith("v1/user.auto_register") })
        val token = app.data.AppDataProvider.store.token!!
        assertTrue(api.userByToken(token) != null)
        AppHost.waitUntil { api.requests.any { it.path.endsWith("v1/notification.usercenterV3") } }
        val later = api.requests.drop(sentBefore)
        assertTrue(later.isNotEmpty() && later.all { it.headers["authorization"]!!.contains(token) })
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = AppHost.launch()
        val dialog = AppHost.dialog(splash, PrivacyAgreementDialog::class.java)!!

        dialog.mBinding.privacyDisagree.performClick()
        AppHost.idle()

        assertTrue(splash.isFinishing)
        assertEquals(null, AppHost.next())
    }
}
