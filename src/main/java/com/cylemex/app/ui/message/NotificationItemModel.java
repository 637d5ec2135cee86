/*
 * Builds a NotificationItem in code for one message and hands it the message, the sameDay flag and
 * four optional callbacks. Each setter records its attribute in a bit set and calls onMutation,
 * and addTo rejects a model whose message was never set. The message callbacks (tap, action,
 * partial and full visibility) are copied to the item in bind and set to null in unbind. Epoxy
 * visibility states are then turned into calls to whichever visibility callback the bound item
 * holds. equals and hashCode compare the message by value and each callback only by whether it is
 * set.
 */
package com.cylemex.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.NotificationMessage;

/**
 * Epoxy model for a NotificationItem (a text-only message) built in code. A message is required;
 * the listeners are optional and compared only by presence.
 */
public final class NotificationItemModel extends EpoxyModel<NotificationItem> implements GeneratedModel<NotificationItem> {

    /**
     * Bit n marks which setter has run: 0 sameDay, 1 message, 2 listener, 3 actionListener, 4
     * visibleChangeListener, 5 fullVisibleChangeListener; only bit 1 is checked, in addTo.
     */
    private final BitSet assignedAttributes = new BitSet(6);
    public boolean sameDay = false;
    public NotificationMessage message;
    public Function1<? super NotificationMessage, Unit> listener;
    public Function2<? super NotificationMessage, ? super View, Unit> actionListener;
    public Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener;
    public Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleChangeListener;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NotificationItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(NotificationItem item, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after bind has copied every callback and the message, so the item works from a
        // complete set.
        item.bind();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-message check runs after the model is handed to the controller, so a model
        // built without message(...) throws from addTo.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        NotificationItem item = new NotificationItem(parent.getContext());
        item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void bind(NotificationItem item) {
        item.setSameDay(sameDay);
        item.setListener(listener);
        item.setActionListener(actionListener);
        item.setVisibleChangeListener(visibleChangeListener);
        item.setFullVisibleChangeListener(fullVisibleChangeListener);
        // The message is written straight to the item's field rather than through a setter like
        // the callbacks above.
        item.message = message;
    }

    @Override
    public void unbind(NotificationItem item) {
        super.unbind(item);
        // Clearing the callbacks here also stops onVisibilityStateChanged firing for a recycled
        // view, since it reads them from the item.
        item.setListener(null);
        item.setActionListener(null);
        item.setVisibleChangeListener(null);
        item.setFullVisibleChangeListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int state, NotificationItem item) {
        // Only states 3 to 6 pick a callback; any other state leaves it null and nothing is
        // invoked.
        Function2<? super Boolean, ? super NotificationMessage, Unit> callback = null;
        Boolean visible = null;
        switch (state) {
            // Full-impression changes go to the full-visibility callback: state 3 reports false
            // and state 4 reports true. Partial states 5 and 6 go to the other callback with true
            // and false.
            case 3: // UNFOCUSED_VISIBLE
                callback = item.getFullVisibleChangeListener();
                visible = Boolean.FALSE;
                break;
            case 4: // FULL_IMPRESSION_VISIBLE
                callback = item.getFullVisibleChangeListener();
                visible = Boolean.TRUE;
                break;
            case 5: // PARTIAL_IMPRESSION_VISIBLE
                callback = item.getVisibleChangeListener();
                visible = Boolean.TRUE;
                break;
            case 6: // PARTIAL_IMPRESSION_INVISIBLE
                callback = item.getVisibleChangeListener();
                visible = Boolean.FALSE;
                break;
            default:
                break;
        }
        // An unset callback is skipped; visible is only non-null here because every case that sets
        // callback also sets it.
        if (callback != null) {
            callback.invoke(visible, item.getMessage());
        }
        super.onVisibilityStateChanged(state, item);
    }

    public NotificationItemModel sameDay(boolean sameDay) {
        assignedAttributes.set(0);
        onMutation();
        this.sameDay = sameDay;
        return this;
    }

    public NotificationItemModel message(NotificationMessage message) {
        // Since null is refused, message can only be null if this setter never ran, which addTo
        // rejects.
        if (message == null) {
            throw new IllegalArgumentException("message cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.message = message;
        return this;
    }

    public NotificationItemModel listener(Function1<? super NotificationMessage, Unit> listener) {
        assignedAttributes.set(2);
        onMutation();
        this.listener = listener;
        return this;
    }

    public NotificationItemModel actionListener(Function2<? super NotificationMessage, ? super View, Unit> actionListener) {
        assignedAttributes.set(3);
        onMutation();
        this.actionListener = actionListener;
        return this;
    }

    public NotificationItemModel visibleChangeListener(Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener) {
        assignedAttributes.set(4);
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public NotificationItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleChangeListener) {
        assignedAttributes.set(5);
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    @Override
    public NotificationItemModel id(CharSequence key) {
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
        // Always takes every span, so each message gets a full row.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationItemModel) || !super.equals(o)) {
            return false;
        }
        NotificationItemModel that = (NotificationItemModel) o;
        // The message must be equal by value; a listener counts as equal to any other listener,
        // and null only matches null.
        return sameDay == that.sameDay
            && (message != null ? message.equals(that.message) : that.message == null)
            && (listener == null) == (that.listener == null)
            && (actionListener == null) == (that.actionListener == null)
            && (visibleChangeListener == null) == (that.visibleChangeListener == null)
            && (fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31 + (sameDay ? 1 : 0);
        // With super.hashCode() 5, sameDay false, message hash 10 and only listener set:
        // 5*31+0=155, 155*31+10=4815, 4815*31+1=149266, then two more *31 steps give 143444626.
        result = result * 31 + (message != null ? message.hashCode() : 0);
        result = result * 31 + (listener != null ? 1 : 0);
        result = result * 31 + (actionListener != null ? 1 : 0);
        result = result * 31 + (visibleChangeListener != null ? 1 : 0);
        return result * 31 + (fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NotificationItemModel_{sameDay_Boolean=" + sameDay + ", message_DLMessage=" + message + "}" + super.toString();
    }
}
