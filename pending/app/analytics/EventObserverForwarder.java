/*
 * Fans analytics callbacks out to two optional delegates: page and launch callbacks go to the
 * preset observer, and event callbacks go to the plain observer. Each method does nothing when its
 * delegate is null.
 */
package app.analytics;

import com.bytedance.applog.IEventObserver;
import com.bytedance.applog.IPresetEventObserver;

import org.json.JSONObject;

public final class EventObserverForwarder implements IPresetEventObserver, IEventObserver
{
    /**
     * Receives onEvent and onEventV3 calls; it is final and set only in the constructor, so
     * routing cannot change later.
     */
    public final IEventObserver eventObserver;
    public final IPresetEventObserver presetEventObserver;

    /**
     * Either argument may be null, and that side's callbacks are then dropped silently instead of
     * throwing.
     */
    public EventObserverForwarder(final IEventObserver ro, final IPresetEventObserver po) {
        this.eventObserver = ro;
        this.presetEventObserver = po;
    }

    public final void onPageLeave(final JSONObject jsonObject) {
        if (this.presetEventObserver == null) {
            return;
        }
        this.presetEventObserver.onPageLeave(jsonObject);
    }

    public final void onPageEnter(final JSONObject jsonObject) {
        if (this.presetEventObserver == null) {
            return;
        }
        this.presetEventObserver.onPageEnter(jsonObject);
    }

    public final void onLaunch(final JSONObject jsonObject) {
        if (this.presetEventObserver == null) {
            return;
        }
        this.presetEventObserver.onLaunch(jsonObject);
    }

    /**
     * All six arguments pass through unchanged; nothing is filtered before delegation.
     */
    public final void onEvent(final String category, final String tag, final String label, final long value, final long extValue, final String extJson) {
        if (this.eventObserver == null) {
            return;
        }
        this.eventObserver.onEvent(category, tag, label, value, extValue, extJson);
    }

    public final void onEventV3(final String event, final JSONObject jsonObject) {
        if (this.eventObserver == null) {
            return;
        }
        this.eventObserver.onEventV3(event, jsonObject);
    }
}
