/*
 * Exercises the in-app web screen, ExternalWebActivity with its ExternalWebFragment. The tests
 * check which URL, query and headers an h5 link loads, which broadcasts reload the page, and how
 * the menu dialog and the error report dialog behave. They also cover each call the page's script
 * makes through the JsBridge registered as AndroidProxy. The helpers open the page from the main
 * screen for the guest and read the WebView through Robolectric's shadow. Its counters for
 * reloads, back and forward, and the last script it evaluated, are what most checks look at. A
 * page on another host loads with JavaScript off and without the bridge.
 */
package com.cylemex.app.ui.web

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.AppDataProvider
import app.util.AppUtils
import app.deeplink.UrlRouter
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.search.SearchActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.novelyouth.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import testsupport.AppHost
import testsupport.SignIn
import webview.JsBridge

/** The in-app web page, its menu, the error report and the page's JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val api = AppHost.api
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun emptyServer() {
        api.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppHost.freshApi()
        }
    }

    /** The web page that an h5 link from the main screen opens, for the guest. */
    private fun openH5Page(path: String = "h5/welfare.html"): ExternalWebFragment {
        val main = AppHost.openMain()
        // The guest must be signed in first so that the loaded URL can carry its user id.
        SignIn.awaitGuest()
        UrlRouter.openUrl(main, "https://h5/$path")
        return page(AppHost.next()!!)
    }

    private fun page(activity: Activity): ExternalWebFragment =
        (activity as ExternalWebActivity).supportFragmentManager.findFragmentByTag("ExternalWebFragment") as ExternalWebFragment

    private fun web(page: ExternalWebFragment) = shadowOf(page.binding.webView)

    private fun bridge(page: ExternalWebFragment) = web(page).getJavascriptInterface("AndroidProxy") as JsBridge

    /** The menu that the page's "more" action opens. */
    private fun openMenu(page: ExternalWebFragment): MenuDialog {
        page.binding.toolbar.menu.performIdentifierAction(R.id.web_action_more, 0)
        AppHost.idle()
        return page.childFragmentManager.fragments.filterIsInstance<MenuDialog>().single()
    }

    /** The report dialog that the menu's report item opens over the laid-out page. */
    private fun openReport(page: ExternalWebFragment): ReportErrorDialog {
        laidOut(page.binding.webView)
        openMenu(page).mBinding.report.performClick()
        AppHost.idle()
        return page.childFragmentManager.fragments.filterIsInstance<ReportErrorDialog>().single()
    }

    /** What the page's callbackHandler was last handed: its name and params. */
    private fun lastCallback(page: ExternalWebFragment): JSONObject {
        // The evaluated script has the form callbackHandler("<escaped JSON>"). Wrapping the
        // argument as the value of "v" lets JSONObject unescape the string, and that text is then
        // parsed as the object. For example, callbackHandler("{\"name\":\"showRules\"}") gives
        // {"name":"showRules"}.
        val script = web(page).lastEvaluatedJavascript
        val quoted = script.substringAfter("callbackHandler(").removeSuffix(")")
        return JSONObject(JSONObject("{\"v\":$quoted}").getString("v"))
    }

    /** Robolectric's WebView skips its own layout: it gets the frame that its parent gave it. */
    private fun laidOut(view: WebView) {
        val parent = view.parent as View
        // mRight and mBottom are set by reflection to the parent's width and height, so the
        // WebView has the parent's size when the report dialog opens over it.
        for ((name, value) in listOf("mRight" to parent.width, "mBottom" to parent.height)) {
            View::class.java.getDeclaredField(name).apply { isAccessible = true }.setInt(view, value)
        }
    }

    /** A call of the page's script: the WebView runs them on a thread of its own. */
    private fun <T> fromPage(call: () -> T): T = Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet()

    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun anH5LinkOpensTheAppsPageWithTheBridgeAndALegalRowAPlainPage() {
        val page = openH5Page()
        val loaded = Uri.parse(web(page).lastLoadedUrl)

        assertEquals(api.url + "h5/h5/welfare.html", loaded.buildUpon().clearQuery().build().toString())
        assertEquals(AppDataProvider.currentUserId().toString(), loaded.getQueryParameter("user_id"))
        assertEquals(AppDataProvider.languageTag, loaded.getQueryParameter("lang"))
        // Exactly these two extra headers go with the load.
        assertEquals(setOf("X-App-Channel", "X-App-Version"), web(page).lastAdditionalHttpHeaders.keys)
        assertTrue(page.binding.webView.settings.javaScriptEnabled)
        assertTrue(shown(page.binding.header))
        val view = page.binding.webView
        // The chrome and web clients are called by hand, so the test itself drives progress, title
        // and page-finished; the progress bar hides once the page has finished.
        page.binding.webView.webChromeClient!!.onProgressChanged(view, 40)
        page.binding.webView.webChromeClient!!.onReceivedTitle(view, "Daily rewards")
        assertEquals(40, page.binding.webProgress.progress)
        assertEquals("Daily rewards", page.binding.toolbar.title)
        page.binding.webView.webViewClient.onPageFinished(view, web(page).lastLoadedUrl)
        assertFalse(shown(page.binding.webProgress))

        val broadcasts = LocalBroadcastManager.getInstance(app)
        // A refresh broadcast with no sender reloads the page. One whose sender is this fragment's
        // hashCode is ignored, so the reload count stays at 1.
        broadcasts.sendBroadcast(Intent("elritix.intent.action.ACTION_H5_REFRESH"))
        AppHost.idle()
        assertEquals(1, web(page).reloadInvocations)
        broadcasts.sendBroadcast(Intent("elritix.intent.action.ACTION_H5_REFRESH").putExtra("sender", page.hashCode()))
        AppHost.idle()
        assertEquals(1, web(page).reloadInvocations)
        // After the page is blanked, a login broadcast makes it load the original URL again, query
        // included.
        page.binding.webView.loadUrl("about:blank")
        broadcasts.sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
        AppHost.idle()
        assertEquals(loaded.toString(), web(page).lastLoadedUrl)

        // A legal row of the settings opens another host: a plain page, without the bridge.
        val legal = page(AppHost.start(Intent(app, ExternalWebActivity::class.java)
            .putExtra("url", "https://h5.app.example/v1/h5/common/termsService.html")))
        assertEquals("https://h5.app.example/v1/h5/common/termsService.html", web(legal).lastLoadedUrl)
        // This host's URL loads unchanged, with JavaScript off and no AndroidProxy interface.
        assertFalse(legal.binding.webView.settings.javaScriptEnabled)
        assertNull(web(legal).getJavascriptInterface("AndroidProxy"))
    }

    @Test
    fun aDeepLinksUrlOpensWithTheTitleBarItAsks() {
        AppHost.openMain()
        // The wrapped URL already has a query, so user_id is appended with "&", and titlebar=hide
        // hides the header.
        val url = UrlRouter.h5BaseUrl + "h5/event.html?titlebar=hide"
        val page = page(AppHost.start(Intent(Intent.ACTION_VIEW, Uri.parse("novelyouth://web?url=" + Uri.encode(url)))
            .setClass(app, ExternalWebActivity::class.java)))

        assertTrue(web(page).lastLoadedUrl.startsWith("$url&user_id="))
        assertFalse(shown(page.binding.header))
    }

    @Test
    fun theMenuShowsThePagesItemsAndItsButtonsDriveThePage() {
        val page = openH5Page()
        // The page sets one menu item; when its row is tapped, the action name is handed back to
        // the page through callbackHandler.
        bridge(page).setupMenus("""[{"icon":"","title":"Rules","action":"showRules"}]""")
        AppHost.idle()

        var menu = openMenu(page)
        val list = menu.mBinding.externalMenuList
        // The list is measured and laid out by hand so that the view holder for its first row
        // exists.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 200)
        val row = list.findViewHolderForAdapterPosition(0)!! as MenuItemViewHolder
        assertEquals("Rules", row.titleView.text.toString())
        row.itemView.performClick()
        AppHost.idle()
        assertEquals("showRules", lastCallback(page).getString("name"))
        // Tapping a row also dismisses the menu.
        assertFalse(menu.isAdded)

        // The page can also open the same menu through the bridge.
        bridge(page).showContextMenu()
        AppHost.idle()
        menu = page.childFragmentManager.fragments.filterIsInstance<MenuDialog>().single()
        menu.mBinding.refresh.performClick()
        AppHost.idle()
        assertEquals(1, web(page).reloadInvocations)
        // Two history entries are pushed before back and forward are pressed. Each press happens
        // on a newly opened menu, since the buttons dismiss it, so no menu is left afterwards.
        web(page).pushEntryToHistory(web(page).lastLoadedUrl)
        web(page).pushEntryToHistory(UrlRouter.h5BaseUrl + "h5/rules.html")
        openMenu(page).mBinding.back.performClick()
        openMenu(page).mBinding.forward.performClick()
        AppHost.idle()
        assertEquals(1, web(page).goBackInvocations)
        assertEquals(1, web(page).goForwardInvocations)
        assertTrue(page.childFragmentManager.fragments.none { it is MenuDialog })
        // Close finishes the hosting activity.
        openMenu(page).mBinding.close.performClick()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun aReportSendsTheTextThePageAndTheScreenshotAndClosesOnSuccess() {
        val page = openH5Page()
        val report = openReport(page)
        val binding = report.binding!!

        // The input is capped at 500 characters: 600 are cut to 500 and the counter reads 500/500,
        // while the 23-character text reads 23/500.
        binding.inputEdit.setText("x".repeat(600))
        assertEquals(500, binding.inputEdit.text!!.length)
        assertEquals("500/500", binding.countText.text.toString())
        binding.inputEdit.setText("The button does nothing")
        assertEquals("23/500", binding.countText.text.toString())
        // Ticking the checkbox shows the screenshot, which is later sent as the photo field.
        binding.errorCheckBox.performClick()
        assertTrue(shown(binding.screenshotImage))
        binding.submitButton.performClick()
        AppHost.waitUntil { !report.isAdded }

        // The report carries the typed text and the URL the WebView last loaded.
        val sent = api.errorReports.single()
        assertEquals("The button does nothing", sent["content"])
        assertEquals(web(page).lastLoadedUrl, sent["page_url"])
        assertEquals("webview_snapshot.jpg", sent["photo"])
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedReportKeepsTheDialogOpenAndAnEmptyTextIsSent() {
        val page = openH5Page()
        val report = openReport(page)

        // Only the next submit fails: the dialog stays open, a "failure" toast shows and no report
        // is recorded. The second submit then goes through.
        api.failNext("v1/report.error_submit")
        report.binding!!.submitButton.performClick()
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "failure" }
        assertTrue(report.isAdded)
        assertTrue(api.errorReports.isEmpty())

        report.binding!!.submitButton.performClick()
        AppHost.waitUntil { !report.isAdded }
        // With no text typed and the checkbox unticked, the report holds only an empty content and
        // the page URL, with no photo field.
        assertEquals(mapOf("content" to "", "page_url" to web(page).lastLoadedUrl), api.errorReports.single())
    }

    @Test
    fun thePagesCallsOpenRoutesToastShareAndClose() {
        val page = openH5Page()
        val bridge = bridge(page)

        // isUriValid accepts the play route and rejects the wallet route.
        assertTrue(bridge.isUriValid("novelyouth://navigator/darma/play/13/2"))
        assertFalse(bridge.isUriValid("novelyouth://navigator/wallet"))
        bridge.openUri("novelyouth://navigator/search")
        AppHost.idle()
        val search = shadowOf(app).nextStartedActivity
        // The started intent resolves to the search screen, and source_page=h5 is added to its
        // data.
        assertEquals(SearchActivity::class.java.name, app.packageManager.resolveActivity(search, 0)!!.activityInfo.name)
        assertEquals("h5", Uri.parse(search.dataString).getQueryParameter("source_page"))

        bridge.showMessageToast("""{"message":"Saved"}""")
        bridge.dispatchMetas("""{"share_title":"Daily rewards"}""")
        bridge.startShare("Daily rewards", "Come and watch", "", "https://h5/h5/welfare.html")
        AppHost.idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Daily rewards", page.viewModel.metas.value!!.getString("share_title"))
        // Sharing starts a chooser whose wrapped intent joins title, text and link with newlines;
        // the empty third argument adds nothing to the text.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Daily rewards\nCome and watch\nhttps://h5/h5/welfare.html", share.getStringExtra(Intent.EXTRA_TEXT))

        bridge.close()
        AppHost.idle()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun thePageSignsInAndReloadsAfterIt() {
        val page = openH5Page()

        // login starts LoginActivity for a result tagged with source_page h5; an OK result reloads
        // the page once.
        bridge(page).login()
        AppHost.idle()
        val login = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals("h5", login.intent.getStringExtra("source_page"))
        shadowOf(page.requireActivity()).receiveResult(login.intent, Activity.RESULT_OK, null)
        AppHost.idle()

        assertEquals(1, web(page).reloadInvocations)
    }

    @Test
    fun thePageReadsTheUserAndLogsAndAnswersItsPurchases() {
        val page = openH5Page()
        val bridge = bridge(page)

        // Both reads go through fromPage, off the main thread. The returned JSON must match the
        // app's own user id, token and identity id.
        val user = JSONObject(fromPage { bridge.requestUserInfo() })
        assertEquals(AppDataProvider.currentUserId(), user.getInt("id"))
        assertEquals(fromPage { AppDataProvider.store.token }, user.getString("token"))
        assertEquals(AppUtils.getIdentityId(app), user.getString("uuid"))

        val received = ArrayList<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }
        // The receiver listens for both actions so their order can be checked.
        // logEvent("purchase") sends a refresh marked with this page as sender, then a pay result,
        // and the page does not reload from its own refresh.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("elritix.intent.action.PAY_RESULT")
            .apply { addAction("elritix.intent.action.ACTION_H5_REFRESH") })
        bridge.logEvent("purchase", """{"amount":"4.99","currency":"USD"}""")
        AppHost.idle()
        // The purchase reaches Firebase with the amount string turned into a double "value" of
        // 4.99 and the currency kept.
        val purchase = FirebaseAnalytics.getInstance(app).events.last { it.name == "purchase" }.params
        assertEquals(4.99, purchase.getDouble("value"), 0.0)
        assertEquals("USD", purchase.getString("currency"))
        assertEquals(listOf("elritix.intent.action.ACTION_H5_REFRESH", "elritix.intent.action.PAY_RESULT"), received.map { it.action })
        assertEquals(page.hashCode(), received[0].getIntExtra("sender", 0))
        assertEquals(0, web(page).reloadInvocations)

        // launchPurchase starts no activity here. The success broadcast for the sku then makes the
        // page's onPaid callback run with the sku in its params.
        bridge.launchPurchase("""{"sku":"coins_100"}""", true, "onPaid")
        AppHost.idle()
        assertTrue(shadowOf(app).nextStartedActivity == null)
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra("sku", "coins_100"))
        AppHost.idle()
        val callback = lastCallback(page)
        assertEquals("onPaid", callback.getString("name"))
        assertEquals("coins_100", callback.getJSONObject("params").getString("sku"))
    }
}
