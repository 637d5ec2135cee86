/*
 * Hosts the main screen: it picks the starting tab from the launching intent's "tab" value, shows
 * MainFragment, and on first display wires up push tokens, language push topics, login and locale
 * broadcasts, a version check and background work. On a first open, onCreate installs a
 * text-refreshing inflater factory before super.onCreate, and onConfigurationChanged later hands
 * the content view to the same holder to update texts for the new locale. onNewIntent reruns tab
 * selection and deep-link routing for intents that are not launcher intents. The lazily built view
 * model is shared by tab selection, the version-check stream and the resume timer, and receivers
 * and subscriptions are released in onDestroy.
 */
package com.cylemex.app.ui.main

import app.work.WorkRequests
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.webkit.WebViewFeature
import androidx.work.ExistingWorkPolicy
import apiconfig.ApiHeaders
import app.data.AppDataProvider
import com.bytedance.sdk.shortplay.api.PSSDK
import com.google.firebase.messaging.FirebaseMessaging
import com.novelyouth.app.R
import com.cylemex.app.BaseActivity
import com.cylemex.app.LanguageTopics
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.message.NotificationCoroutineFunction
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.deeplink.UrlRouter
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.PlatformApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kv.KeyValueStore
import localeutil.LocaleUtils
import org.json.JSONObject
import receiver.AppBroadcastReceiver
import fennolor.TextAttrInflaterFactory
import fennolor.TextResourceBinder
import app.common.TaggedHolder
import app.callbacks.DispatchLambda
import app.state.CollectLoadResult
import app.state.EmptyResult
import java.util.Locale

@SensorsDataIgnoreTrackAppViewScreen
class MainActivity : BaseActivity() {

    /**
     * Holds the eventSubject subscription made in showPage's setup block and is disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared by the inflater factory installed in onCreate and by onConfigurationChanged, which
     * asks it to update texts.
     */
    private val viewFactory = TaggedHolder(1)
    /**
     * Built on first access, and the supplier's result is cast, so a different type would throw
     * ClassCastException at that first access.
     */
    private val lazyViewModel = lazy { ViewModelSupplier(this, 0)() as MainViewModel }
    private val viewModel: MainViewModel get() = lazyViewModel.value

    /**
     * Set only when onCreate installs the inflater factory, and cleared by showPage(true) straight
     * after, so onNewIntent always passes false.
     */
    private var firstOpen = false
    /**
     * Added as a lifecycle observer in showPage's setup, receives view-model events through show,
     * and is removed in onDestroy.
     */
    val lifecycleObserver = InAppUpdateSnackbar(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // 首次打开时安装用于刷新文本的 LayoutInflater 工厂
        val prefs = KeyValueStore.getInstance()
        // A missing key counts as a first open.
        if (prefs.getBoolean("is_first_open", true)) {
            val layoutInflater = LayoutInflater.from(this)
            // This must come before super.onCreate, where AppCompat installs its own factory if
            // none is set, because a LayoutInflater accepts only one factory and throws on a
            // second one.
            layoutInflater.factory2 = TextAttrInflaterFactory(viewFactory)
            // One binder instance serves every registered widget name.
            val binder = TextResourceBinder()
            viewFactory.register(
                "TextView", binder
            )
            viewFactory.register(
                "Button", binder
            )
            viewFactory.register(
                "Switch", binder
            )
            viewFactory.register(
                "EditText", binder
            )
            viewFactory.register(
                "CheckBox", binder
            )
            viewFactory.register(
                "RadioButton", binder
            )
            viewFactory.register(
                "ToggleButton", binder
            )
            viewFactory.register(
                "Chronometer", binder
            )
            viewFactory.register(
                "Switch", binder
            )
            firstOpen = true
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This passes true even on recreation, so the one-time setup in showPage runs on every
        // onCreate.
        showPage(true)
        onBackPressedDispatcher.addCallback(BackPressCallback(this, 0))

        // Reporting happens only when analytics is initialized and an earlier creation already set
        // the flag, while the first creation just sets it.
        if (SensorsAnalytics.isInitialized && SensorsAnalytics.isMainCreated) {
            SensorsAnalytics.reportMainCreated(this)
        } else {
            SensorsAnalytics.isMainCreated = true
        }
        // Registered on every creation and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localeReceiver, IntentFilter("elritix.intent.action.CHANGE_LOCAL"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val categories = intent.categories
        // Launcher intents are ignored so the current tab stays as it is, but intents with no
        // categories are handled.
        if (categories == null || !categories.contains(Intent.CATEGORY_LAUNCHER)) {
            // setIntent is needed because showPage and handleIncomingIntent read the activity's
            // intent property, not this parameter.
            setIntent(intent)
            // firstOpen is already false here, so only the tab and fragment are reapplied and the
            // one-time setup is skipped.
            showPage(firstOpen)
            handleIncomingIntent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        lifecycle.removeObserver(lifecycleObserver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localeReceiver)
    }

    /**
     * Records the attribution channel: it saves the channel and sets from_channel with
     * profileSetOnce, which keeps a profile value that is already set, when the
     * is_first_update_channel flag is true or missing.
     */
    fun updateChannel(channel: String) {
        if (viewModel.repo.store.preferences.getBoolean("is_first_update_channel", true)) {
            viewModel.repo.saveSensorsChannel(channel)
            val jsonObject = JSONObject()
            jsonObject.put("from_channel", channel)
            SensorsAnalytics.sensorsDataApi?.profileSetOnce(jsonObject)
            WorkRequests.b()
        }
    }

    private fun showPage(notReCreate: Boolean) {
        val data = intent.data
        // A data URI's tab query parameter wins, and the tab extra is consulted only when there is
        // no data, so a URI with ?tab=x and an extra tab=y selects x.
        val name = if (data != null) data.getQueryParameter("tab") else intent.getStringExtra("tab")
        lifecycleScope.launch {
            // An unknown or null name gives -1, which maps to DEFAULT_INDEX, so with tabNames [a,
            // b] the name "c" emits 0 and "b" emits 1.
            val index = viewModel.tabNames.indexOf(name)
            viewModel.stateFlow.emit(if (index < 0) DEFAULT_INDEX else index)
        }
        val tag = "MainFragment"
        // A new MainFragment always replaces the container's content, with fades for enter, exit
        // and pop.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.main_fragment_container, MainFragment(), tag)
        }.commit()
        if (notReCreate) {
            firstOpen = false
            // 订阅当前语言的推送主题，并退订其他语言的主题
            subscribeLanguageTopics()
            // The push service hands its token to the app's token callback, under each platform's name.
            for (platform in PlatformApi.platforms.values) {
                // One token request is made per platform entry, and each success passes that
                // platform's name and the token to the callback, so no platforms means no request.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { NotificationCoroutineFunction(3).invoke(platform.name, it) }
            }
            val app = (application as CyleMexApp)
            // distinctUntilChanged drops repeated equal values, so the dispatch runs only when the
            // application's lifecycle value changes, and observing with this activity stops
            // delivery once it is destroyed.
            Transformations.distinctUntilChanged(app.lifecycleSource).observe(this) {
                DispatchLambda(3, this, app).invoke(it)
            }
            // This routes the launching intent's links after the setup above.
            handleIncomingIntent()
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
            // hide() keeps subscribers from casting back to the subject, and events move to the
            // main thread before reaching the snackbar observer.
            disposables.add(
                viewModel.eventSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { lifecycleObserver.show(it) }
                    .subscribe()
            )
            if (!androidx.databinding.g_2.n(com.bumptech.glide.d.c.getLong("version_check_time", 0L))) {
                val mainViewModel = viewModel
                // A successful fetch first stores the current time under version_check_time, the
                // value tested above, and then publishes the result to eventSubject, where the
                // subscription above hands it to the snackbar observer.
                mainViewModel.disposables.add(
                    mainViewModel.repo.fetchAppVersion()
                        .doOnSuccess {
                            com.bumptech.glide.d.c.edit()
                                .putLong("version_check_time", System.currentTimeMillis())
                                .apply()
                        }
                        .doOnError { it.printStackTrace() }
                        .doOnSuccess { mainViewModel.eventSubject.onNext(CollectLoadResult(EmptyResult, it)) }
                        .subscribe()
                )
            }
            // REPLACE cancels pending or running work of the same unique name before enqueuing, so
            // repeated creations do not stack SplashActWorker or BookHistoryPushWorker runs.
            val policy = ExistingWorkPolicy.REPLACE
            WorkRequests.b.beginUniqueWork(
                "SplashActWorker", policy, WorkRequests.g("SplashActWorker", null)
            ).enqueue()
            WorkRequests.b()
            // A user id of zero or below also triggers WorkRequests.k.
            if (AppDataProvider.userId() <= 0) {
                WorkRequests.k()
            }
            lifecycle.addObserver(lifecycleObserver)
            WorkRequests.b.beginUniqueWork(
                "BookHistoryPushWorker", policy, WorkRequests.g("BookHistoryPushWorker", null)
            ).enqueue()
            //处理 WebView 静音开关标记 webview_audio_mute_support:是否支持静音   true支持
            // This WebView library version may not know the feature and throws for unknown names.
            val audioMuteSupport = runCatching { WebViewFeature.isFeatureSupported("MUTE_AUDIO") }.getOrDefault(false)
            // The profile property holds the check's result, or false when the check threw.
            val jsonObject = JSONObject()
            jsonObject.put("webview_audio_mute_support", audioMuteSupport)
            SensorsAnalytics.sensorsDataApi?.profileSet(jsonObject)
        }
    }

    var isActive = false

    /**
     * Android calls this instead of recreating only for configuration changes the manifest
     * declares, so this must redo every locale-dependent step itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = createConfigurationContext(newConfig)
        // Updating this activity's resources too makes later string lookups return the new
        // language.
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        viewFactory.updateTexts(
            activity, findViewById(android.R.id.content)
        )

        val locale = LocaleUtils.normalize(newConfig.locales[0])
        // Only exact matches to the two constants choose Chinese, so a normalized zh_CN gives
        // zh_hans, zh_TW gives zh_hant, and fr_FR or bare zh gives en.
        val lang = when (locale) {
            Locale.SIMPLIFIED_CHINESE -> "zh_hans"
            Locale.TRADITIONAL_CHINESE -> "zh_hant"
            else -> "en"
        }
        PSSDK.setContentLanguages(listOf(lang))
        KeyValueStore.getInstance().putInt(LocaleUtils.sectionId(locale), "section")
        AppDataProvider.currentLocale = locale
        // A failure is swallowed so the remaining steps still run.
        try {
            Locale.setDefault(locale)
        } catch (e: Exception) {
            // 设置默认语言失败时忽略
        }
        // The same tag goes to preferences and to request headers, so both agree.
        val languageTag = AppDataProvider.languageTag()
        AppDataProvider.store.preferences.putString("system:lang", languageTag)
        ApiHeaders.language = languageTag
        subscribeLanguageTopics()
        WorkRequests.b.beginUniqueWork(
            "ReaderRewardSwitchWorker",
            ExistingWorkPolicy.REPLACE,
            WorkRequests.g("ReaderRewardSwitchWorker", null)
        ).enqueue()
    }

    private fun subscribeLanguageTopics() {
        // Java reports Indonesian with the legacy code "in", which is mapped to "id" to match the
        // topics key, so in_ID looks up "id".
        val usedLang = AppDataProvider.currentLocale.language.let {
            if (it == "in") "id" else it
        }
        // With no topic for the language, nothing is subscribed or unsubscribed.
        LanguageTopics.topics[usedLang]?.let { topic ->
            val topics = arrayOf(topic)
            for (platform in PlatformApi.platforms.values) {
                // 结果未被使用
                listOf(listOf(1, 2, 3))
                for (name in topics) {
                    FirebaseMessaging.getInstance().subscribeToTopic(name)
                }
            }
            // Every other language's topic is unsubscribed, so switching from en to id leaves only
            // id's topic subscribed.
            val otherTopics = LanguageTopics.topics.filterKeys { it != usedLang }.values.toList()
            for (platform in PlatformApi.platforms.values) {
                for (name in otherTopics) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(name)
                }
            }
        }
    }

    /**
     * Checks the data URI, then the deeplink extra, then the splash_act extra, each on its own, so
     * a single intent can open more than one route.
     */
    private fun handleIncomingIntent() {
        intent.data?.let {
            // An /h5 path opens the url query parameter, not the URI itself, and does nothing when
            // that parameter is missing.
            if (it.path == "/h5") {
                it.getQueryParameter("url")?.let { url ->
                    if (androidx.credentials.v_2.v(url)) {
                        UrlRouter().openUrl(this, url)
                    }
                }
            } else if (Regex("/library$").containsMatchIn(it.path ?: "")) {
                lifecycleScope.launch { viewModel.stateFlow.emit(DEFAULT_INDEX) }
            } else if (androidx.credentials.v_2.v(it.toString())) {
                UrlRouter().openUrl(this, it.toString())
            }
        }
        intent.getStringExtra("deeplink")?.let {
            if (it.isNotEmpty()) {
                // Swapping in an empty intent means later reads of the activity's intent will not
                // reopen this link, and it also makes the splash_act read below return nothing.
                setIntent(Intent())
                if (androidx.credentials.v_2.v(it)) {
                    UrlRouter().openUrl(this, it, "push")
                }
            }
        }
        val splashAct = intent.getStringExtra("splash_act") ?: ""

        if (splashAct.isNotBlank()) {
            val routeRes = UrlRouter().openUrl(this, splashAct)
            // When the router returns false, the link is handed to LoginActivity as login_uri.
            if (!routeRes) {
                val loginIntent = Intent(this, LoginActivity::class.java)
                loginIntent.putExtra("login_uri", splashAct)
                startActivity(loginIntent)
            }
        }
    }

    private val localeReceiver = com.facebook.internal.e(this, 6)
    /**
     * Registered in showPage's setup for USER_LOGIN broadcasts and unregistered in onDestroy.
     */
    private val loginReceiver = AppBroadcastReceiver(4)

    /** A channel the install was attributed to (a deferred deep link's network). */
    fun reportChannel(channel: String) = updateChannel(channel)

    companion object {
        // The tab used when the tab name is not found and for /library links.
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Each resume pushes a tick to the view model's timer subject.
        viewModel.timerSubject.onNext(Unit)
    }
}
