/*
 * Clicking the span toggles the FolderTextView's expanded flag, resets its drawn flag, requests a
 * redraw and reports the click to the click-tracking helper. The link text is drawn without an
 * underline.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cylemex.app.widgets.FolderTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FolderToggleSpan(val textView: FolderTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        textView.expanded = !textView.expanded
        textView.drawn = false
        textView.invalidate()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
