/*
 * Hosts a WebView page in a fragment. onCreate reads the url and title-bar flag from the arguments
 * built by newInstance. onViewCreated sets up the WebView, toolbar, status layout and three local
 * broadcast receivers, then loadUrl opens the page. For hosts accepted by isPortalHost, JavaScript
 * and a bridge object are enabled, and the request gets extra query parameters and headers; other
 * hosts load with the WebView's default settings. onActivityResult sends results to a reload, a
 * child payment dialog or the pending file chooser callback. mBugFixed is built in onViewCreated
 * and read later by onResume, onPause and onDestroyView, so those calls depend on onViewCreated
 * having run first.
 */
package com.cylemex.app.ui.web

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.FrameLayout

import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.work.impl.o_2

import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.main.BackPressCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import app.adapter.WrapperAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import app.data.AppDataProvider
import app.binding.WebPageBinding
import listener.DialogLayoutListener
import app.ui.StatusLayoutController
import app.util.AppUtils
import app.deeplink.UrlRouter
import webclient.PageWebViewClient
import webview.JsBridge
import webview.WebViewCallbackSender


import org.spongycastle.pqc.crypto.xmss.p_2

@SensorsDataIgnoreTrackAppViewScreen
class ExternalWebFragment : BaseFragment<WebPageBinding>() {

    /**
     * Set only from the "url" argument in onCreate. Without arguments it stays uninitialized, and
     * reading it in onViewCreated throws.
     */
    lateinit var mUrl: String
    /**
     * Drives the visibility of the header in onViewCreated.
     */
    var showTitleBar = false
    /**
     * Receives the result of a file chooser request (code 1001) in onActivityResult, then is set
     * back to null.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in onViewCreated. Its webViewRef can yield null, so every use goes through a safe
     * call.
     */
    lateinit var mDelegate: WebViewCallbackSender
    lateinit var mBugFixed: p_2
    lateinit var statusController: StatusLayoutController
    lateinit var appName: String
    var lastUrl: String? = null

    val lazyFirst = lazy(WebValueProvider(this, 0))
    val lazySecond = lazy(WebValueProvider(this, 1))
    val viewModel: ExternalWebViewModel by activityViewModels()

    /**
     * The three receivers differ by the index passed in. They are registered in onViewCreated for
     * the refresh, login and purchase-success actions and unregistered in onDestroyView.
     */
    val refreshReceiver = WebBroadcastReceiver(this, 2)
    val loginReceiver = WebBroadcastReceiver(this, 0)
    val purchaseReceiver = WebBroadcastReceiver(this, 1)
    val pendingHeaders = LinkedHashMap<String, String>()

    /** The drama the page was opened for, "0" when none. */
    val bookId: String get() = lazyFirst.value as String

    fun isBindingCleared(): Boolean = isBindingNull()

    /**
     * Checks the request codes in order: 100 with RESULT_OK reloads the page, 2020 goes to the
     * child "PaymentDialogFragment" if one is attached, and 1001 is a file chooser result. Any
     * other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding.webView.reload()
            return
        }

        if (requestCode == 2020) {
            val frag = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
            frag?.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (requestCode != 1001) return
        // Stays null when no data came back, so the callback is told that nothing was picked.
        var results: Array<Uri>? = null

        if (data != null) {
            val dataString: String? = data.dataString
            val clipData: ClipData? = data.clipData

            if (clipData != null) {
                // A clip with 3 items gives an array of 3 Uris.
                results = Array(clipData.itemCount) { i ->
                    clipData.getItemAt(i).uri
                }
            }

            // This runs after the clip branch. When dataString is also present, the array is
            // replaced by one holding only that single Uri.
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        filePathCallback?.onReceiveValue(results)
        // Cleared so that a later result cannot deliver to the same callback a second time.
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val window = it.window
            // These layout flags let the content draw behind the status bar, and the color int 0
            // makes the bar fully transparent.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = DEFAULT_VALUE
        }
        arguments?.let {
            // A missing "url" key gives "", which has no host, so loadUrl later loads nothing.
            mUrl = it.getString("url", "")
            showTitleBar = it.getBoolean("show_title_bar")
        }
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 1))
        var label: CharSequence = ""
        requireContext().applicationContext?.let {
            try {
                val packageManager = it.packageManager
                val applicationInfo = packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
                label = applicationInfo.loadLabel(packageManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Stays "" when the label lookup throws.
        appName = label.toString()
    }

    override fun onDestroyView() {
        // Drops the references to the activity's content views and their observer, which were set
        // in onViewCreated, so they are not held once this view is gone.
        mBugFixed.b = null
        mBugFixed.c = null
        mBugFixed.d = null
        binding.webView.destroy()
        super.onDestroyView()
        // Each unregister pairs with a register in onViewCreated, so a recreated view never leaves
        // a second copy of a receiver registered.
        BroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        BroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        BroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
    }

    override fun onPause() {
        super.onPause()
        val observer = mBugFixed.d as ViewTreeObserver?
        if (observer != null && observer.isAlive) {
            (mBugFixed.d as ViewTreeObserver?)?.removeOnGlobalLayoutListener(DialogLayoutListener(mBugFixed.e_3 as o_2, 0))
        }
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The observer taken from a view can stop being alive, so onResume checks it and takes a
        // new one before adding the listener.
        val observer = mBugFixed.d as ViewTreeObserver?
        if (observer == null || !observer.isAlive) {
            // The previous observer is gone, take a fresh one from the content child
            mBugFixed.d = (mBugFixed.b as View?)?.viewTreeObserver
        }
        (mBugFixed.d as ViewTreeObserver?)?.addOnGlobalLayoutListener(DialogLayoutListener(mBugFixed.e_3 as o_2, 1))
        // Pairs with onPause so the WebView's work stops and restarts with the fragment.
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate must exist before the portal setup below, which reaches the WebView through
        // it.
        mDelegate = with(binding.webView) {
            WebViewCallbackSender(this)
        }

        BroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        BroadcastManager.getInstance(requireContext()).registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        BroadcastManager.getInstance(requireContext()).registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS"))

        // Tracks the activity's content view and its layout params for global layout changes
        val hostActivity: Activity = requireActivity()
        val bugFixed = p_2()
        bugFixed.f = Rect()
        // The view tracked here is the first child of the activity's content frame. Its layout
        // params are cast to FrameLayout.LayoutParams, and the !! throws if the frame has no
        // child.
        val content = hostActivity.findViewById<View>(android.R.id.content) as ViewGroup
        bugFixed.c = content
        val contentChild = content.getChildAt(0)
        bugFixed.b = contentChild
        bugFixed.g = contentChild!!.layoutParams as FrameLayout.LayoutParams
        bugFixed.e_3 = o_2(bugFixed, 25)
        mBugFixed = bugFixed

        // Only portal hosts get JavaScript, DOM storage and the "AndroidProxy" bridge. Other pages
        // keep the WebView default, where JavaScript is off.
        if (isPortalHost(Uri.parse(mUrl).host)) {
            mDelegate.webViewRef.get()?.settings?.javaScriptEnabled = true
            with(binding.webView) {
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.displayZoomControls = false
                settings.builtInZoomControls = false
                settings.domStorageEnabled = true
                settings.userAgentString = "SampleApp/Android"
                settings.setSupportZoom(false)
                // A page served over HTTPS cannot load HTTP subresources.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                // These interface names are removed before "AndroidProxy" is added. JsBridge gets
                // a WrapperAdapter of this fragment as its host.
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")

                val wrapperAdapter = WrapperAdapter(this@ExternalWebFragment)
                mDelegate.webViewRef.get()?.let {
                    it.addJavascriptInterface(JsBridge(it.context).apply { host = wrapperAdapter }, "AndroidProxy")
                }
            }
        }

        with(binding) {
            header.isVisible = showTitleBar
            statusController = StatusLayoutController(statusLayout).apply {
                setLifecycleOwner(viewLifecycleOwner)
                // The error text and click listener are set here, when the view is created.
                showErrorState(getString(R.string.something_went_wrong), WebClickListener(this@ExternalWebFragment, 0))
            }
            toolbar.inflateMenu(R.menu.web_menu)
            toolbar.setOnMenuItemClickListener(WebMenuListener(this@ExternalWebFragment))
            toolbar.setNavigationOnClickListener(WebClickListener(this@ExternalWebFragment, 1))
        }
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // First-party cookies are kept, and third-party cookies are refused for this WebView.
            setAcceptThirdPartyCookies(binding.webView, false)
        }

        binding.webView.webViewClient = PageWebViewClient(this, 3)
        binding.webView.webChromeClient = WebChromeCallback(this)
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.setOnRefreshListener(WebMenuListener(this))
        loadUrl(mUrl)
    }

    /**
     * Parses the url to get its host. A url without a host, such as "page.html", returns without
     * loading anything.
     */
    fun loadUrl(url: String) {
        val host = Uri.parse(url).host ?: return
        if (isPortalHost(host)) {
            val builder = Uri.parse(url).buildUpon()
            builder.appendQueryParameter("user_id", AppDataProvider.getBalance().toString())
            builder.appendQueryParameter("lang", AppDataProvider.languageTag)
            with(binding.webView) {
                // These two headers go only with portal requests. Other hosts are loaded with no
                // extra headers.
                ArrayMap<String, String>(0).apply {
                    put("X-App-Channel", AppUtils.channel)
                    put("X-App-Version", AppUtils.versionName)
                }.also {
                    JSHookAop.loadUrl(this, builder.toString(), it)
                }.also {
                    this.loadUrl(builder.toString(), it)
                }
            }
        } else {
            with(binding.webView) {
                JSHookAop.loadUrl(this, url)
                this.loadUrl(url)
            }
        }
    }

    /**
     * Both checks ignore case. "WEB-PORTAL.EXAMPLE" and "m.web-portal.example" match, while
     * "web-portal.example.net" and "xweb-portal.example" do not, since the suffix starts with a
     * dot.
     */
    private fun isPortalHost(host: String?): Boolean {
        if (host == null) return false
        // The host of the app's H5 pages (UrlRouter's h5 links) is one of its own.
        return host.equals(Uri.parse(UrlRouter.h5BaseUrl).host, ignoreCase = true) ||
            host.equals("web-portal.example", ignoreCase = true) ||
            host.endsWith(".web-portal.example", ignoreCase = true)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = WebPageBinding.bind(inflater.inflate(R.layout.external_web_frag, container, false))

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            // Host suffixes list; the result is not kept
            listOf(
                arrayOf(
                    ".reader-one.example", ".reader-two.example", ".reader-three.example", ".reader-four.example", ".reader-five.example",
                    ".paypal.com", ".shareitpay.in", ".payermax.com", ".dlocal.com", ".paypalobjects.com", ".recaptcha.net",
                    ".com.my", ".boost-my.com", ".online-metrix.net", ".grab.com", ".gcash.com", ".gcsh.app",
                    ".dragonpay.ph", ".azurewebsites.net", ".paymaya.com", ".mcpayment.net", ".dana.id", ".reader-six.example"
                )
            )
        }

        // @JvmStatic lets Java callers write ExternalWebFragment.requireBinding(fragment).
        @JvmStatic
        fun requireBinding(fragment: ExternalWebFragment): WebPageBinding = fragment.binding

        /** The page for url; the drama id is sent along with purchases made on it. */
        @JvmStatic
        fun newInstance(url: String, bookId: String, showTitleBar: Boolean): ExternalWebFragment =
            ExternalWebFragment().apply {
                // The "url" and "show_title_bar" keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("source_book_id", bookId)
                    putBoolean("show_title_bar", showTitleBar)
                }
            }
    }
}
