/*
 * Kotlin no-argument callback bound to a MainActivity and an AppVersionNew. Each kind passes the
 * item's forced-update value to reportChannel on the activity's lifecycle observer and returns
 * Unit.
 */
package com.cylemex.app.ui.main;

import app.model.AppVersionNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityCallback implements Function0 {

    public final int kind;

    public final MainActivity activity;

    public final AppVersionNew item;

    public MainActivityCallback(MainActivity activity, AppVersionNew item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same path.
        switch (this.kind) {
            case 0:
                this.activity.getLifecycleObserver().reportChannel(this.item.getForcedUpdate());
                return Unit.INSTANCE;
            default:
                this.activity.getLifecycleObserver().reportChannel(this.item.getForcedUpdate());
                return Unit.INSTANCE;
        }
    }
}
