// Parked from webview/WebBridgeEventTask.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import broadcast.LocalBroadcaster
import com.facebook.appevents.i_2
import crashguard.CrashGuard
import purchaselog.PurchaseLogging
                val fragment = host.target as ExternalWebFragment
                        val logger = fbLogger.target as i_2
                        if (!CrashGuard.isShielded(logger)) {
                            try {
                                PurchaseLogging.prepare()
                                logger.h(roundedAmount, currencyInstance, fbParams, false)
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(logger, e)
                        googleAnalytics.events.log(purchaseParams, "purchase")
                            .send(
                            .send(Intent("elritix.intent.action.PAY_RESULT"))
    }
}
