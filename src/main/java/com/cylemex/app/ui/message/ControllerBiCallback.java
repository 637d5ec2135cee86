/*
 * Two-argument Kotlin callback that routes to one of six static NotificationController handlers
 * chosen by kind, always passing the stored controller first. Kinds 0, 2 and 4 expect (Boolean,
 * NotificationMessage), the shape of the visibility listeners. Kinds 1 and 3, and any other value,
 * expect (NotificationMessage, View), the shape of the action listeners.
 */
package com.cylemex.app.ui.message;

import android.view.View;

import kotlin.jvm.functions.Function2;

import app.model.NotificationMessage;

public final class ControllerBiCallback implements Function2 {

    public final int kind;
    public final NotificationController controller;

    public ControllerBiCallback(NotificationController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        // Arguments are cast without checks, so a kind paired with the wrong listener shape throws
        // ClassCastException when it is called.
        switch (this.kind) {
            case 0:
                result = NotificationController.onItemVisibilityChanged(this.controller, (Boolean) first, (NotificationMessage) second);
                break;
            case 1:
                result = NotificationController.onItemActionClicked(this.controller, (NotificationMessage) first, (View) second);
                break;
            case 2:
                result = NotificationController.onBookVisibilityChanged(this.controller, (Boolean) first, (NotificationMessage) second);
                break;
            case 3:
                result = NotificationController.onActionClicked(this.controller, (NotificationMessage) first, (View) second);
                break;
            case 4:
                result = NotificationController.onVisibilityChanged(this.controller, (Boolean) first, (NotificationMessage) second);
                break;
            default:
                result = NotificationController.onActionInvoked(this.controller, (NotificationMessage) first, (View) second);
        }
        return result;
    }
}
