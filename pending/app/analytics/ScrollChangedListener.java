/*
 * Forwards every scroll change in a view tree to ViewVisibilityMonitor.onViewChanged for the
 * monitor it was built with.
 */
package app.analytics;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewVisibilityMonitor monitor;

    public ScrollChangedListener(ViewVisibilityMonitor host) {
        this.monitor = host;
    }

    @Override
    public final void onScrollChanged() {
        ViewVisibilityMonitor.onViewChanged(this.monitor);
    }
}
