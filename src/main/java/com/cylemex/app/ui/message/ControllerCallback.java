/*
 * One-argument Kotlin callback that tests a NotificationMessage against a stored id. Kind 0 calls
 * NotificationController.hasId, any other kind calls matchesIdForRefresh, and the helper's result
 * is returned as is.
 */
package com.cylemex.app.ui.message;

import kotlin.jvm.functions.Function1;

import app.model.NotificationMessage;

public final class ControllerCallback implements Function1 {

    public final int kind;

    public final int id;

    public ControllerCallback(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return NotificationController.hasId(this.id, (NotificationMessage) object);
            default:
                return NotificationController.matchesIdForRefresh(this.id, (NotificationMessage) object);
        }
    }
}
