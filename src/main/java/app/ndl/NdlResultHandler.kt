/*
 * Handles each outcome of the deferred-link request, with kind choosing the branch: 0 for a
 * response, 1 for an error, and any other value for a retry tick. A response cancels pending
 * retries and drops the stored ndp entry. For status 1 with a url, it posts the tagged url to the
 * app's lifecycleSource. An error schedules a single retry after ten seconds, which calls
 * fetchNdlData again.
 */
package app.ndl

import android.net.Uri
import com.cylemex.app.CyleMexApp
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.schedulers.Schedulers as SchedulerPool
import vf.NdlData

class NdlResultHandler(
    val owner: ClipboardNdlManager,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                    val resp = arg as NdlData
                    if (owner.retryDisposables.size() > 0) {
                        owner.retryDisposables.clear()
                    }
                    // The stored id is dropped whatever the status, so a later fetch does not
                    // resend it.
                    owner.clearNdpId()
                    if (resp.status == 1) {
                        val holder = owner.callback
                        if (holder != null && resp.url.isNotEmpty()) {
                            // The ddl_type parameter marks the link as self-attributed. Nothing is
                            // posted without a callback.
                            val parsed = Uri.parse(resp.url)
                                .buildUpon()
                                .appendQueryParameter("ddl_type", "ddl_type_self_attribution")
                                .build()
                            (holder.target as CyleMexApp).lifecycleSource.post(parsed)
                        }
                    }
                }
            1 -> {
                    val err = arg as Throwable
                    err.message
                    // Only the first failure schedules a single delayed retry
                    if (owner.retryCount == 0) {
                        val unit = TimeUnit.SECONDS
                        val scheduler = SchedulerPool.computation()
                        val retryFlowable = Observable.interval(
                            Math.max(0L, 10L),
                            Math.max(0L, 10L),
                            unit,
                            scheduler
                        )
                            .subscribeOn(SchedulerPool.io())
                            .observeOn(UiSchedulers.mainThread())
                        // With take(1) the interval emits only tick 0, after 10 seconds, and
                        // delivers it on the main thread.
                        val d = retryFlowable.take(1)
                            .subscribe({ NdlResultHandler(owner, 2).invoke(it) }, {})
                        owner.retryDisposables.add(d)
                    }
                }
            else -> {
                    // Tick 0 sets retryCount to 1, so a second failure no longer schedules a
                    // retry.
                    owner.retryCount = (arg as Long).toInt() + 1
                    owner.fetchNdlData()
                }
        }
    }
}
