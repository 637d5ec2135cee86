/*
 * Epoxy model describing one NotificationActiveItem row: it builds the view in code, copies the
 * message, the day flag and five listeners onto it, and on a rebind copies only what differs from
 * the previous model. Each builder setter marks a bit in assignedAttributes and calls onMutation,
 * and addTo refuses a model whose message bit is unset. equals and hashCode cover the day flag,
 * the message and whether each listener is present, and Epoxy's diffing relies on them.
 * onVisibilityStateChanged turns Epoxy visibility states into calls on the item's visible and
 * fully-visible listeners.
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

public final class NotificationActiveItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * One bit per builder attribute, in setter order: 0 sameDay, 1 message, 2 listener, 3
     * actionListener, 4 expandListener, 5 visibleChangeListener, 6 fullVisibleChangeListener;
     * addTo checks only bit 1.
     */
    public final BitSet assignedAttributes;
    public boolean sameDay;
    public NotificationMessage message;
    /**
     * Any listener may be null; a null listener is bound as null and counts as absent in equals
     * and hashCode.
     */
    public Function1<? super NotificationMessage, Unit> listener;
    public Function2<? super NotificationMessage, ? super View, Unit> actionListener;
    public Function1<? super NotificationMessage, Unit> expandListener;
    public Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener;
    public Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleChangeListener;

    public NotificationActiveItemModel() {
        // Sized for the seven attributes listed above.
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
        // Confirms that binding left the model unchanged, then calls the item's bind after all
        // properties have been set.
        NotificationActiveItem item = (NotificationActiveItem) object;
        String string = "The model was changed during the bind call.";
        this.validateStateHasNotChangedSinceAdded(string, position);
        item.bind();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added first and the message check comes after, so a model without a message
        // throws IllegalStateException once it has already been passed to the controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        String string = "The model was changed between being added to the controller and being bound.";
        // Raises an error if any setter ran after the model was added to the controller.
        this.validateStateHasNotChangedSinceAdded(string, position);
    }

    @Override
    public final View buildView(ViewGroup view) {
        Context context = view.getContext();
        View view2 = new NotificationActiveItem(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied here because no layout
        // resource supplies them.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        view2.setLayoutParams(layoutParams);
        return view2;
    }

    @Override
    public final void bind(Object object) {
        this.bindItem((NotificationActiveItem) object);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so both layout-resource paths throw.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel layout(int layout) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Full bind: every attribute is copied, null listeners included, so a recycled view keeps
     * nothing from its last model. The message is written straight to the item's field instead of
     * going through a setter.
     */
    public final void bindItem(NotificationActiveItem item) {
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
        NotificationActiveItem item = (NotificationActiveItem) object;
        // Only a previous model of this class can be compared field by field; any other previous
        // model falls back to a full bindItem.
        if (previousModel instanceof NotificationActiveItemModel) {
            NotificationActiveItemModel model = (NotificationActiveItemModel) previousModel;
            boolean sameDay = this.sameDay;
            if (sameDay != model.sameDay) {
                item.setSameDay(sameDay);
            }
            // Listeners are only rebound when their presence changes
            final Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener = this.visibleChangeListener;
            // Example: if the old and new models both hold a visible-change listener but different
            // instances, no setter runs and the view keeps the old instance, which matches equals
            // ignoring listener identity.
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
            // changed is true when exactly one message is null or equals reports a difference; two
            // nulls count as unchanged.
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
        NotificationActiveItem item = (NotificationActiveItem) obj;
        // Clearing every listener drops the view's references to the callbacks, while sameDay and
        // message stay as they are.
        super.unbind(item);
        item.setListener(null);
        item.setActionListener(null);
        item.setExpandListener(null);
        item.setVisibleChangeListener(null);
        item.setFullVisibleChangeListener(null);
    }

    /**
     * Same as id(CharSequence), typed to this class so calls can chain.
     */
    public final NotificationActiveItemModel withStringId(String string) {
        super.id(string);
        return this;
    }

    public final NotificationActiveItemModel sameDay(boolean sameDay) {
        // Each setter marks its bit and calls onMutation before storing the value, so changing a
        // model that is already added to a controller is reported.
        this.assignedAttributes.set(0);
        onMutation();
        this.sameDay = sameDay;
        return this;
    }

    public final NotificationActiveItemModel message(NotificationMessage message) {
        // Null is rejected here, so in addTo a set bit 1 also means a non-null message.
        if (message == null) {
            throw new IllegalArgumentException("message cannot be null");
        }
        this.assignedAttributes.set(1);
        onMutation();
        this.message = message;
        return this;
    }

    public final NotificationActiveItemModel listener(Function1<? super NotificationMessage, Unit> listener) {
        this.assignedAttributes.set(2);
        onMutation();
        this.listener = listener;
        return this;
    }

    public final NotificationActiveItemModel actionListener(Function2<? super NotificationMessage, ? super View, Unit> actionListener) {
        this.assignedAttributes.set(3);
        onMutation();
        this.actionListener = actionListener;
        return this;
    }

    public final NotificationActiveItemModel expandListener(Function1<? super NotificationMessage, Unit> expandListener) {
        this.assignedAttributes.set(4);
        onMutation();
        this.expandListener = expandListener;
        return this;
    }

    public final NotificationActiveItemModel visibleChangeListener(Function2<? super Boolean, ? super NotificationMessage, Unit> visibleChangeListener) {
        this.assignedAttributes.set(5);
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final NotificationActiveItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super NotificationMessage, Unit> fullVisibleChangeListener) {
        this.assignedAttributes.set(6);
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * This and the other id, show, hide and span overrides only narrow the return type, so chained
     * calls keep this class.
     */
    @Override
    public final NotificationActiveItemModel id(long l, long l2) {
        super.id(l, l2);
        return this;
    }

    @Override
    public final NotificationActiveItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final NotificationActiveItemModel id(CharSequence charSequence, long l) {
        super.id(charSequence, l);
        return this;
    }

    @Override
    public final NotificationActiveItemModel id(CharSequence charSequence, CharSequence[] otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override
    public final NotificationActiveItemModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final NotificationActiveItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final NotificationActiveItemModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // Returns the model to its constructed state, with no attribute marked as set, before the
        // base class resets its own state.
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
    public final NotificationActiveItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final NotificationActiveItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final NotificationActiveItemModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        boolean isSame = object instanceof NotificationActiveItemModel;
        if (!isSame) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        NotificationActiveItemModel model = (NotificationActiveItemModel) object;
        if (this.sameDay != model.sameDay) {
            return false;
        }
        // Messages are compared with equals; two nulls are equal, one null is not.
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
        // The last listener check is returned directly and is true only if both models hold this
        // listener or both lack it.
        return (this.fullVisibleChangeListener == null) == (model.fullVisibleChangeListener == null);
    }

    @Override
    public final void onVisibilityStateChanged(int state, Object object) {
        NotificationActiveItem item = (NotificationActiveItem) object;
        Function2 callback;
        int messageId;
        // States 3 and 4 pass false and true to the fully-visible listener, and states 5 and 6
        // pass true and false to the visible listener. States 0 to 2 and any other value call no
        // listener, and the base class is notified afterwards for every state.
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
        // Always takes the full row, whatever the span count.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int n, int n2, Object object) {
        // Only narrows the view type before passing the call through.
        super.onVisibilityChanged(f, f2, n, n2, (NotificationActiveItem) object);
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares: the base hash times 28629151, then sameDay
        // as 1 or 0, then the message hash or 0, then one 1-or-0 per listener, with each step
        // multiplied by 31 and int overflow wrapping. Example: base hash 0, sameDay true, null
        // message and no listeners gives 31, then 961, 29791, 923521, 28629151 and finally
        // 887503681.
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
        // Only sameDay and message appear before the base string; listeners are left out.
        return "NotificationActiveItemModel_{sameDay_Boolean=" + this.sameDay + ", message_DLMessage=" + this.message + "}" + super.toString();
    }
}
