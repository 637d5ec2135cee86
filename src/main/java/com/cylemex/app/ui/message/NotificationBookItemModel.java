/*
 * Epoxy model for one NotificationBookItem row, with the same attributes and rules as the
 * active-item model but its own view class and post-bind call. The view is created in code and
 * receives the message, the day flag and five listeners, either all at once or, when the previous
 * model is of this class, only where they differ. Setters mark attribute bits and call onMutation,
 * and addTo insists that a message was set. equals and hashCode use the day flag, the message and
 * listener presence, and visibility states are forwarded to the item's visibility listeners.
 */
package com.cylemex.app.ui.message;

import android.content.Context;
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

public final class NotificationBookItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit index per attribute, following setter order: sameDay 0, message 1, listener 2,
     * actionListener 3, expandListener 4, visibleChangeListener 5, fullVisibleChangeListener 6;
     * only index 1 is ever tested.
     */
    public final BitSet assignedAttributes;
    public boolean sameDay;
    public NotificationMessage message;
    /**
     * Listeners default to null, and equals and hashCode treat a null listener as absent.
     */
    public Function1<? super NotificationMessage, Unit> listener;
    public Function2<? super NotificationMessage, ? super View, Unit> actionListener;
    public Function1<? super NotificationMessage, Unit> expandListener;
    public Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener;
    public Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleChangeListener;

    public NotificationBookItemModel() {
        // Seven bits, one for each attribute.
        BitSet bitSet = new BitSet(7);
        this.assignedAttributes = bitSet;
        this.listener = null;
        this.actionListener = null;
        this.expandListener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.sameDay = false;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        // Checks that the bind left the model unchanged, then has the item run bindMessage once
        // every property is in place.
        NotificationBookItem item = (NotificationBookItem) object;
        String string = "The model was changed during the bind call.";
        this.validateStateHasNotChangedSinceAdded(string, position);
        item.bindMessage();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The controller receives the model before the message bit is tested, so a missing message
        // throws IllegalStateException after the model has been added.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        String string = "The model was changed between being added to the controller and being bound.";
        // Reports a setter called between adding the model to the controller and binding it.
        this.validateStateHasNotChangedSinceAdded(string, position);
    }

    @Override
    public final View buildView(ViewGroup view) {
        Context context = view.getContext();
        View view2 = new NotificationBookItem(context);
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2), set here because the view has no
        // layout resource.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        view2.setLayoutParams(layoutParams);
        return view2;
    }

    @Override
    public final void bind(Object object) {
        this.bindItem((NotificationBookItem) object);
    }

    @Override
    public final int getDefaultLayout() {
        // Views are built only by buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel layout(int layout) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Copies every attribute, null listeners included, so nothing carries over from the model a
     * recycled view last showed. The message is set directly on the item's field, not through a
     * setter.
     */
    public final void bindItem(NotificationBookItem item) {
        boolean sameDay = this.sameDay;
        item.setSameDay(sameDay);
        final Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener = this.visibleChangeListener;
        item.setVisibleChangeListener(visibleChangeListener);
        final Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleListener = this.fullVisibleChangeListener;
        item.setFullVisibleChangeListener(fullVisibleListener);
        final Function1<? super NotificationMessage, Unit> listener = this.listener;
        item.setListener(listener);
        item.setActionListener(this.actionListener);
        item.setExpandListener(this.expandListener);
        item.message = this.message;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        NotificationBookItem item = (NotificationBookItem) object;
        // A previous model of another class cannot be diffed, so it leads to the full bindItem at
        // the end.
        if (previousModel instanceof NotificationBookItemModel) {
            NotificationBookItemModel model = (NotificationBookItemModel) previousModel;
            boolean sameDay = this.sameDay;
            if (sameDay != model.sameDay) {
                item.setSameDay(sameDay);
            }
            // Listeners are only rebound when their presence changes
            final Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener = this.visibleChangeListener;
            // Example: a previous model with no visible-change listener and a new one with a
            // listener trips this test and binds the new listener; two different non-null
            // listeners do not.
            if ((visibleChangeListener == null) != (model.visibleChangeListener == null)) {
                item.setVisibleChangeListener(visibleChangeListener);
            }
            final Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleListener = this.fullVisibleChangeListener;
            if ((fullVisibleListener == null) != (model.fullVisibleChangeListener == null)) {
                item.setFullVisibleChangeListener(fullVisibleListener);
            }
            final Function1<? super NotificationMessage, Unit> listener = this.listener;
            if ((listener == null) != (model.listener == null)) {
                item.setListener(listener);
            }
            final Function2<? super NotificationMessage, ? super View, Unit> actionListener = this.actionListener;
            if ((actionListener == null) != (model.actionListener == null)) {
                item.setActionListener(actionListener);
            }
            final Function1<? super NotificationMessage, Unit> expandListener = this.expandListener;
            if ((expandListener == null) != (model.expandListener == null)) {
                item.setExpandListener(expandListener);
            }
            NotificationMessage message = this.message;
            final NotificationMessage message2 = model.message;
            // Unchanged only when both messages are null or equals finds them equal; a single null
            // counts as a change.
            boolean changed = message != null ? !message.equals(message2) : message2 != null;
            if (changed) {
                item.message = this.message;
            }
            return;
        }
        this.bindItem(item);
    }

    @Override
    public final void unbind(Object obj) {
        NotificationBookItem item = (NotificationBookItem) obj;
        // Removing every listener lets the view drop its callback references, while the day flag
        // and message are kept.
        super.unbind(item);
        item.setListener(null);
        item.setActionListener(null);
        item.setExpandListener(null);
        item.setVisibleChangeListener(null);
        item.setFullVisibleChangeListener(null);
    }

    /**
     * Delegates to id(CharSequence) and returns this class for chaining.
     */
    public final NotificationBookItemModel withStringId(String string) {
        super.id(string);
        return this;
    }

    public final NotificationBookItemModel sameDay(boolean sameDay) {
        // Marking the bit and calling onMutation before the value is stored means a change made
        // after the model was added is reported.
        this.assignedAttributes.set(0);
        onMutation();
        this.sameDay = sameDay;
        return this;
    }

    public final NotificationBookItemModel message(NotificationMessage message) {
        // Rejecting null here means a set bit 1 in addTo always stands for a real message.
        if (message == null) {
            throw new IllegalArgumentException("message cannot be null");
        }
        this.assignedAttributes.set(1);
        onMutation();
        this.message = message;
        return this;
    }

    public final NotificationBookItemModel listener(Function1<? super NotificationMessage, Unit> listener) {
        this.assignedAttributes.set(2);
        onMutation();
        this.listener = listener;
        return this;
    }

    public final NotificationBookItemModel actionListener(Function2<? super NotificationMessage, ? super View, Unit> actionListener) {
        this.assignedAttributes.set(3);
        onMutation();
        this.actionListener = actionListener;
        return this;
    }

    public final NotificationBookItemModel expandListener(Function1<? super NotificationMessage, Unit> expandListener) {
        this.assignedAttributes.set(4);
        onMutation();
        this.expandListener = expandListener;
        return this;
    }

    public final NotificationBookItemModel visibleChangeListener(Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener) {
        this.assignedAttributes.set(5);
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final NotificationBookItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleChangeListener) {
        this.assignedAttributes.set(6);
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * These id, show, hide and span overrides add no behaviour beyond returning this class for
     * chained calls.
     */
    @Override
    public final NotificationBookItemModel id(long l, long l2) {
        super.id(l, l2);
        return this;
    }

    @Override
    public final NotificationBookItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final NotificationBookItemModel id(CharSequence charSequence, long l) {
        super.id(charSequence, l);
        return this;
    }

    @Override
    public final NotificationBookItemModel id(CharSequence charSequence, CharSequence[] otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override
    public final NotificationBookItemModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final NotificationBookItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final NotificationBookItemModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // Clears every attribute bit and field back to its constructed value before the base class
        // resets.
        this.assignedAttributes.clear();
        this.sameDay = false;
        this.message = null;
        this.listener = null;
        this.actionListener = null;
        this.expandListener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final NotificationBookItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final NotificationBookItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final NotificationBookItemModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        boolean isSame = object instanceof NotificationBookItemModel;
        if (!isSame) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        NotificationBookItemModel model = (NotificationBookItemModel) object;
        if (this.sameDay != model.sameDay) {
            return false;
        }
        // equals decides the message test; two null messages count as equal.
        NotificationMessage message = this.message;
        if (message != null ? !message.equals(model.message) : model.message != null) {
            return false;
        }
        // Listeners are compared by presence only
        if ((this.listener == null) != (model.listener == null)) {
            return false;
        }
        if ((this.actionListener == null) != (model.actionListener == null)) {
            return false;
        }
        if ((this.expandListener == null) != (model.expandListener == null)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (model.visibleChangeListener == null)) {
            return false;
        }
        // The final check is returned as is and holds only when both models agree on whether this
        // listener is present.
        return (this.fullVisibleChangeListener == null) == (model.fullVisibleChangeListener == null);
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        NotificationBookItem item = (NotificationBookItem) object;
        Function2 callback;
        int messageId;
        // The fully-visible listener gets false for state 3 and true for state 4; the visible
        // listener gets true for state 5 and false for state 6. No listener runs for states 0 to 2
        // or any other value, and the base class is always told last.
        switch (state) {
            case 0:
                messageId = item.getMessage().getId();
                break;
            case 1:
                messageId = item.getMessage().getId();
                break;
            case 2:
                messageId = item.getMessage().getId();
                break;
            case 3:
                callback = item.getFullVisibleChangeListener();
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, item.getMessage());
                }
                messageId = item.getMessage().getId();
                break;
            case 4:
                callback = item.getFullVisibleChangeListener();
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, item.getMessage());
                }
                messageId = item.getMessage().getId();
                break;
            case 5:
                callback = item.getVisibleChangeListener();
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, item.getMessage());
                }
                messageId = item.getMessage().getId();
                break;
            case 6:
                callback = item.getVisibleChangeListener();
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, item.getMessage());
                }
                messageId = item.getMessage().getId();
                break;
            default:
                break;
        }
        super.onVisibilityStateChanged(state, item);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so each row fills the width.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int n, int n2, Object object) {
        // Passes through unchanged apart from the cast to NotificationBookItem.
        super.onVisibilityChanged(f, f2, n, n2, (NotificationBookItem) object);
    }

    @Override
    public final int hashCode() {
        // Built from the same fields as equals, each step multiplied by 31 with wrap-around on
        // overflow. Example: base hash 0, sameDay false, null message and all five listeners
        // present gives 0, then 1, 32, 993, 30784 and finally 954305.
        int hashCode = (super.hashCode() * 28629151 + (this.sameDay ? 1 : 0)) * 31;
        NotificationMessage message = this.message;
        hashCode = (hashCode + (message != null ? message.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
        hashCode = hashCode * 31 + (this.actionListener != null ? 1 : 0);
        hashCode = hashCode * 31 + (this.expandListener != null ? 1 : 0);
        hashCode = hashCode * 31 + (this.visibleChangeListener != null ? 1 : 0);
        return hashCode * 31 + (this.fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints sameDay and message followed by the base string, without the listeners.
        return "NotificationBookItemModel_{sameDay_Boolean=" + this.sameDay + ", message_DLMessage=" + this.message + "}" + super.toString();
    }
}
