/*
 * Forwards window focus changes, whether focus is gained or lost, to
 * ViewVisibilityMonitor.onViewChanged for its monitor. The focus flag itself is ignored.
 */
package app.analytics;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ViewVisibilityMonitor monitor;

    public WindowFocusListener(ViewVisibilityMonitor host) {
        this.monitor = host;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        ViewVisibilityMonitor.onViewChanged(this.monitor);
    }
}
