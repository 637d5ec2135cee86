/*
 * Runnable that calls one of two static NotificationActiveItem helpers on its stored item: kind 0
 * runs scheduleUpdate, and any other kind runs updateShowMore.
 */
package com.cylemex.app.ui.message;

public final class ActiveItemAction implements Runnable {

    public final int kind;

    public final NotificationActiveItem item;

    public ActiveItemAction(NotificationActiveItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NotificationActiveItem.scheduleUpdate(this.item);
                return;
            default:
                NotificationActiveItem.updateShowMore(this.item);
                return;
        }
    }
}
