// Stand-in for the TopOn/AnyThink ad SDK's splash countdown listener (see
// com.anythink.core.api.ATSDK).
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    /** Tells whether the app's own skip view is used. */
    void isSupportCustomSkipView(boolean isSupport);

    /** One tick of the countdown: its total duration and the milliseconds still left. */
    void onAdTick(long duration, long remainder);
}
