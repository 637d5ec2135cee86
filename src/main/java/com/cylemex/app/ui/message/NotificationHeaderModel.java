/*
 * Builds a NotificationTopItem in code and copies type, showReadAll and readAllListener onto it in
 * bind, then clears the listener again in unbind. Every fluent setter calls onMutation before it
 * assigns, so Epoxy can detect a model that was changed after being added to a controller. The
 * pre-bind and post-bind hooks run that check, and the post-bind hook then calls item.bind() once
 * all three properties are set. equals and hashCode look only at whether a listener is present, so
 * a fresh lambda on each build does not count as a change.
 */
package com.cylemex.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the message list's header (NotificationTopItem): the list title of the message
 * type and, while there are unread messages, the read-all entry.
 */
public final class NotificationHeaderModel extends EpoxyModel<NotificationTopItem> implements GeneratedModel<NotificationTopItem> {

    public int type = 0;
    public boolean showReadAll = false;
    /**
     * Compared only by being null or not, so swapping one listener for another does not rebind.
     */
    public Function0<Unit> readAllListener;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NotificationTopItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(NotificationTopItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set every property, so the item sees type, showReadAll and the
        // listener together.
        item.bind();
    }

    @Override
    public View buildView(ViewGroup parent) {
        NotificationTopItem item = new NotificationTopItem(parent.getContext());
        // Full width and as tall as its content; buildView supplies the view, so no layout
        // resource is involved.
        item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void bind(NotificationTopItem item) {
        item.setType(type);
        item.setShowReadAll(showReadAll);
        item.setListener(readAllListener);
    }

    @Override
    public void unbind(NotificationTopItem item) {
        super.unbind(item);
        // A recycled view would otherwise keep calling the read-all callback of the model it last
        // showed.
        item.setListener(null);
    }

    public NotificationHeaderModel type(int type) {
        // Must precede the assignment, or a change made after the model was added would go
        // unnoticed.
        onMutation();
        this.type = type;
        return this;
    }

    public NotificationHeaderModel showReadAll(boolean showReadAll) {
        onMutation();
        this.showReadAll = showReadAll;
        return this;
    }

    public NotificationHeaderModel readAllListener(Function0<Unit> readAllListener) {
        onMutation();
        this.readAllListener = readAllListener;
        return this;
    }

    @Override
    public NotificationHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The header spans the whole row: with 3 spans it returns 3, never sharing a row.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationHeaderModel) || !super.equals(o)) {
            return false;
        }
        NotificationHeaderModel that = (NotificationHeaderModel) o;
        return type == that.type && showReadAll == that.showReadAll
            && (readAllListener == null) == (that.readAllListener == null);
    }

    @Override
    public int hashCode() {
        // With super.hashCode() 7, type 2, showReadAll true and a listener set: 7*31+2=219,
        // 219*31+1=6790, 6790*31+1=210491.
        int result = super.hashCode() * 31 + type;
        result = result * 31 + (showReadAll ? 1 : 0);
        return result * 31 + (readAllListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NotificationHeaderModel_{type_Int=" + type + ", showReadAll_Boolean=" + showReadAll + "}" + super.toString();
    }
}
