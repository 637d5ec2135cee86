package com.cylemex.app.ui.message;

/**
 * Runs once the message list's first models are built: checks which rows show (for exposure) and stops
 * listening for builds. Does nothing once the fragment is detached or hidden.
 */
public final class HideLoadingRunnable implements Runnable {
    private final NotificationFragment fragment;

    public HideLoadingRunnable(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isDetached() || !fragment.isVisible()) {
            return;
        }
        fragment.getVisibilityTracker().requestVisibilityCheck();
        fragment.controller.removeModelBuildListener(fragment.modelBuildListener);
    }
}
