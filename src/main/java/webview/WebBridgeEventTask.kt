/*
 * Runs JsBridge events on the main thread. Type 0 comes from logEvent; any other type comes from
 * showAd and only dereferences host. For type 0, the JSON becomes string values. Only eventName
 * "purchase" with a numeric amount and a three-character currency does more: it logs the purchase
 * to Facebook, AppsFlyer and the analytics tracker, then sends two local broadcasts.
 */
package webview

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.cylemex.app.ui.web.ExternalWebFragment
import group.deny.app.analytics.Analytics
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import kotlin.math.roundToInt

class WebBridgeEventTask(
    private val bridge: JsBridge,
    val eventName: String,
    val jsonString: String,
    private val eventType: Int,
) : Runnable {
    override fun run() {
        when (eventType) {
            0 -> {
                val host = bridge.host!!
                val data = JsBridge.parseJsonToBundle(jsonString)
                val fragment = host.delegate as ExternalWebFragment
                val values = LinkedHashMap<String, String>()
                for (key in data.keySet()) {
                    values[key] = data.get(key)?.toString() ?: ""
                }
                if (eventName == "purchase") {
                    val amount = values["amount"]?.toFloatOrNull()
                    val currency = values["currency"] ?: "USD"
                    // A missing currency defaults to "USD". Any other length, such as "US", skips
                    // all logging and both broadcasts.
                    if (amount != null && currency.length == 3) {
                        val bookId = fragment.bookId
                        // Only a three-character blank value such as "   " falls back to "USD"
                        // here.
                        val fbCurrency = if (currency.isBlank()) "USD" else currency
                        val fbLogger = Analytics.mFbLogger
                        // The Facebook purchase is logged with the amount rounded to a whole number.
                        val roundedAmount = BigDecimal(amount.roundToInt())
                        // An unknown three-letter code makes getInstance throw before anything is
                        // logged.
                        val currencyInstance = Currency.getInstance(fbCurrency)
                        val fbParams = bundleOf(
                            "fb_content_type" to "product",
                            "fb_content_id" to bookId
                        )
                        val logger = AppEventsLogger.newLogger(fragment.requireContext())
                        logger.logPurchase(roundedAmount, currencyInstance, fbParams)

                        val afValues: MutableMap<String, Any> = LinkedHashMap()
                        // The float is widened to double and rounded to 5 places, so 4.99f becomes
                        // 4.99 rather than 4.98999977….
                        afValues["af_revenue"] = BigDecimal(amount.toDouble()).setScale(5, RoundingMode.HALF_UP).toDouble()
                        afValues["af_currency"] = currency
                        AppsFlyerLib.getInstance().logEvent(Analytics.mContext, "af_purchase", afValues)

                        val googleAnalytics = Analytics.mAnalytics
                        // The float is scaled to a whole number of millionths, truncated, then
                        // divided back. For example, 4.99f gives 4990000, then 4.99.
                        val revenue = BigDecimal((amount * 1000000L).toLong() / 1E06)
                            .setScale(5, RoundingMode.HALF_UP)
                            .toDouble()
                        val purchaseParams = Bundle()
                        purchaseParams.putDouble("value", revenue)
                        purchaseParams.putString("currency", currency)
                        googleAnalytics.tracker.logEvent(purchaseParams, "purchase")

                        // LocalBroadcastManager.getInstance uses the application context either
                        // way, so both broadcasts go through the same instance.
                        LocalBroadcaster.getInstance(fragment.requireContext().applicationContext)
                            .sendBroadcast(
                                Intent("elritix.intent.action.ACTION_H5_REFRESH")
                                    .putExtra("sender", fragment.hashCode())
                            )
                        LocalBroadcaster.getInstance(fragment.requireContext())
                            .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                    }
                }
            }
            else -> {
                // The showAd path does nothing but this dereference, which throws if host has been
                // cleared.
                bridge.host!!
            }
        }
    }
}
