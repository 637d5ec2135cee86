/*
 * Turns taps on a view into Unit events for an RxJava Observer while the subscription is active.
 * Disposing detaches the click listener from the view through onDispose.
 */
package ui.listener

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.android.MainThreadDisposable as BaseDisposable
import io.reactivex.Observer as Observer2

class ViewClickListener(
        val view: View,
        val observer: Observer2<Unit>
) : BaseDisposable(), View.OnClickListener {
    /**
     * MainThreadDisposable calls this once, on the main thread, so the view is changed only from
     * that thread.
     */
    override fun onDispose() {
        this.view.setOnClickListener(null)
    }

    override fun onClick(v: View) {
        if (!isDisposed) {
            observer.onNext(Unit)
        }
        // The analytics call runs on every tap, even after the listener has been disposed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
