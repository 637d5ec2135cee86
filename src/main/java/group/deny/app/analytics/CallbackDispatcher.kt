/*
 * Routes callbacks from several libraries into one class: analytics super-properties and an event
 * filter, an Epoxy bind listener, task listeners and a feature-manager callback. The constructor's
 * kind picks the branch each callback takes. On bind it chooses which load-more model/view pair
 * gets full span. On a feature result it switches the shake detector, crash handling, error
 * reports or the ANR watchdog. The analytics callbacks attach dynamic properties and drop some
 * screen-view events.
 */
package group.deny.app.analytics

import app.data.AppDataProvider
import com.google.android.gms.tasks.OnFailureListener as FailureCallback
import com.airbnb.epoxy.EpoxyModel as c0_2
import com.airbnb.epoxy.OnModelBoundListener as x0_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.FeatureManager.Callback as t_2
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.cylemex.app.ui.home.epoxy_models.LoadMoreEndedItem
import com.cylemex.app.ui.home.epoxy_models.LoadMoreFailedItem
import com.cylemex.app.ui.home.epoxy_models.LoadMoreViewItem
import com.cylemex.app.ui.search.result.SearchResultController
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import app.epoxy.models.LoadMoreEndedItemModel
import app.epoxy.models.LoadMoreFailedItemModel
import app.epoxy.models.LoadMoreViewItemModel
import shake.ShakeDetector
import app.fensatix.FensaTixHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.json.JSONObject

/**
 * kind is fixed at construction and read by onModelBound, onComplete and onCompleted. The same
 * value means different things in each: 2 selects the ended-item pair when bound, but falls to the
 * ANR branch in onCompleted.
 */
class CallbackDispatcher(@JvmField val kind: Int) :
    SensorsDataDynamicSuperProperties,
    SensorsDataTrackEventCallBack,
    x0_2<c0_2<*>, Any>,
    FailureCallback,
    OnCompleteListener<Void?>,
    t_2 {

    private fun onTaskIgnored(task: Task<Void?>) {
    }

    override fun onModelBound(
        model: c0_2<*>,
        view: Any,
        position: Int
    ) {
        // The casts must match the model this listener is attached to, or they throw
        // ClassCastException. Kind 2 maps to ended, 3 to failed, and any other value to the plain
        // load-more pair.
        when (kind) {
            2 -> SearchResultController.applyFullSpanToLoadMoreEnded(
                model as LoadMoreEndedItemModel,
                view as LoadMoreEndedItem,
                position
            )
            3 -> SearchResultController.applyFullSpanToLoadMoreFailed(
                model as LoadMoreFailedItemModel,
                view as LoadMoreFailedItem,
                position
            )
            else -> SearchResultController.applyFullSpanToLoadMore(
                model as LoadMoreViewItemModel,
                view as LoadMoreViewItem,
                position
            )
        }
    }

    override fun onComplete(task: Task<Void?>) {
        when (kind) {
            12 -> return
        }
        // Every kind other than 12 fails here.
        task.result!!.javaClass
        throw ClassCastException()
    }

    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            13 -> if (enabled) {
                // Both branches run the same guarded set and differ only in the value. A class
                // that FensaTixHelper already marks as crashed is left alone. A throw while
                // setting is passed to handleCrash rather than propagated.
                if (!FensaTixHelper.isCrashed(ShakeDetector::class.java)) {
                    try {
                        ShakeDetector.enabled.set(true)
                    } catch (e: Throwable) {
                        FensaTixHelper.handleCrash(ShakeDetector::class.java, e)
                    }
                }
            } else {
                if (!FensaTixHelper.isCrashed(ShakeDetector::class.java)) {
                    try {
                        ShakeDetector.enabled.set(false)
                    } catch (e: Throwable) {
                        FensaTixHelper.handleCrash(ShakeDetector::class.java, e)
                    }
                }
            }
            // Installs the crash handler and, with crash shield on, the exception analysis and the
            // crash shield.
            25 -> if (enabled) {
                // The crash handler is enabled before the CrashShield check, so it runs even when
                // that feature is off. FensaTixHelper.enabled becomes true only when CrashShield
                // is on.
                CrashHandler.enable()
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    ExceptionAnalyzer.enable()
                    CrashShieldHandler.enable()
                    FensaTixHelper.enabled = true
                }
                FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
            }
            // Sends the stored error reports.
            26 -> if (enabled) {
                ErrorReportHandler.enable()
            }
            // Starts the watchdog that reports the app not responding.
            else -> if (enabled) {
                ANRHandler.enable()
            }
        }
    }

    /**
     * A new JSONObject is built on each call. is_login is true only for a strictly positive
     * balance, so a balance of 0 gives false. Any exception while building returns null instead of
     * properties.
     */
    override fun getDynamicSuperProperties(): JSONObject? {
        return try {
            val properties = JSONObject()
            properties.put("\$app_name", "CyleMex")
            properties.put("is_vip", AppDataProvider.store.isVip)
            properties.put("is_login", AppDataProvider.balance > 0)
            properties.put("app_language", AppDataProvider.languageTag)
            properties
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Returning false drops the event. For $AppViewScreen, a $url that is missing, empty or dotted
     * is dropped: "com.x.MainActivity" is dropped and "home" is kept. Every other event name
     * passes. properties must be non-null for screen-view events, or the !! throws.
     */
    override fun onTrackEvent(eventName: String, properties: JSONObject?): Boolean {
        // 过滤掉一些页面
        if (eventName == "\$AppViewScreen") {
            val url = properties!!.optString("\$url")
            if (url.isEmpty() || url.contains(".")) return false
        }
        return true
    }
}
