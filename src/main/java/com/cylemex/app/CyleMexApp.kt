package com.cylemex.app

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cache.AppConfig
import app.data.AppDataProvider
import app.holder.TaggedHolder
import app.ndl.ClipboardNdlManager
import com.cylemex.app.actiondialog.ClearUserActionDialogDataWorker
import com.facebook.FacebookSdk
import group.deny.app.analytics.Analytics
import io.reactivex.plugins.RxJavaPlugins
import popup.PageData

/**
 * The application. It sets up the shared stores and analytics, styles every activity through
 * [ActivityLifecycleObserver], and hands WorkManager its configuration on first use.
 */
class CyleMexApp : Application(), Configuration.Provider {

    /**
     * Per-page popup configuration, filled by ActionDialogWorker and read by
     * ActionDialogDelegateFragment. Null until the first fetch succeeds.
     */
    var appGraph: PageData? = null

    /**
     * The name ActionDialogWorker stores the fetched popup configuration under; the same value as
     * [appGraph].
     */
    var actionDialogData: PageData?
        get() = appGraph
        set(value) {
            appGraph = value
        }

    /**
     * The pending deferred deep link: set from a "deeplink" launch uri or an attribution response,
     * handled by MainActivity and cleared there.
     */
    val lifecycleSource = DeepLinkSource()

    override fun onCreate() {
        super.onCreate()
        // On a device the Facebook SDK's init provider has run by now; where no provider runs first
        // this does it (it returns at once once the SDK is initialised).
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        AppConfig.cyleMexApp = this
        common.ContextHolder.application = this
        AppDataProvider.init(this)
        // Rx errors that no subscriber handles are reported instead of crashing the app.
        RxJavaPlugins.setErrorHandler { MultiMapper(0).invoke(it) }
        Analytics.init(this, AppDataProvider.store.cache.getString("distinct_id", ""))
        ads.RemoteConfig.init(this)
        group.deny.platform_api.PlatformApi.register(group.deny.platform_google.GooglePlatform)
        ClipboardNdlManager.instance.also {
            it.context = this
            it.repo = AppDataProvider.ndlRepository()
            it._lang = AppDataProvider.getLanguageTag()
            // An attribution response posts its link to this app's lifecycleSource.
            it.callback = TaggedHolder(this, 0)
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        // Popup show-times older than 30 days are pruned once per start.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java).build())
    }

    /**
     * WorkManager initialises itself on demand from this configuration the first time
     * WorkManager.getInstance(context) is called. The app runs in its default process, named after
     * its package, which is where WorkManager runs work as soon as it is due.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    class DeepLinkSource : MutableLiveData<Uri?>() {
        /** A launch uri with the "deeplink" authority, set from the main thread. */
        fun handleDeepLink(uri: Uri) {
            value = uri
        }

        /** A link from a background response. */
        fun post(uri: Uri) {
            postValue(uri)
        }
    }

    companion object {
        @JvmField
        var defaultFlag: Boolean = false
    }
}
