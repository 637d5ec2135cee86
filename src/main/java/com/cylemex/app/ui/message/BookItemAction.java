/*
 * Runnable that calls refreshTitle on its stored NotificationBookItem when kind is 0, and
 * refreshDescription for any other kind.
 */
package com.cylemex.app.ui.message;

public final class BookItemAction implements Runnable {

    public final int kind;

    public final NotificationBookItem item;

    public BookItemAction(NotificationBookItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.item.refreshTitle();
                return;
            default:
                this.item.refreshDescription();
                return;
        }
    }
}
