/*
 * Binds one row of the notification_list_item layout, a ConstraintLayout holding a title, a
 * description, a hint, a creation time, an action_more image and a message_view_more container.
 * inflate builds the row, optionally attaches it, then hands it to bind. bind checks seven child
 * IDs in order and throws naming the first one absent. Otherwise it keeps all seven in fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.novelyouth.app.R;

public final class MessageItemBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView actionMore;
    /**
     * Filled from the cl_content ID.
     */
    public final ConstraintLayout contentLayout;
    /**
     * A plain TextView here, while MessageBookItemBinding types its same-named field as
     * FolderTextView.
     */
    public final TextView itemMessageDesc;
    public final AppCompatTextView itemMessageHint;
    public final TextView itemMessageTitle;
    public final TextView messageCreateTime;
    /**
     * A ConstraintLayout found by message_view_more, whereas MessageBookItemBinding's messageMore
     * is a TextView from a different ID.
     */
    public final ConstraintLayout messageViewMore;

    /**
     * Only stores the references; the three TextView parameters share a type, so their order in
     * bind's call must match this list.
     */
    public MessageItemBinding2(
            ConstraintLayout rootView,
            ImageView actionMore,
            ConstraintLayout contentLayout,
            TextView itemMessageDesc,
            AppCompatTextView itemMessageHint,
            TextView itemMessageTitle,
            TextView messageCreateTime,
            ConstraintLayout messageViewMore
    ) {
        this.root = rootView;
        this.actionMore = actionMore;
        this.contentLayout = contentLayout;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTitle = itemMessageTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageViewMore = messageViewMore;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated with attach set to false so parent supplies layout params only; the row is
        // added by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Same ID as in MessageBookItemBinding; each class searches only under its own
            // rootView, so the shared ID does not mix up the two layouts.
            id = R.id.action_more;
            ImageView actionMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.action_more);
            if (actionMore == null) break missingId;

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
            if (clContent == null) break missingId;

            id = R.id.item_message_desc;
            TextView itemMessageDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_desc);
            if (itemMessageDesc == null) break missingId;

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.item_message_hint);
            if (itemMessageHint == null) break missingId;

            id = R.id.item_message_title;
            TextView itemMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_message_title);
            if (itemMessageTitle == null) break missingId;

            id = R.id.message_create_time;
            TextView messageCreateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_create_time);
            if (messageCreateTime == null) break missingId;

            id = R.id.message_view_more;
            ConstraintLayout messageViewMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.message_view_more);
            if (messageViewMore == null) break missingId;

            // The cast assumes the row's top view is a ConstraintLayout.
            return new MessageItemBinding2(
                    (ConstraintLayout) rootView,
                    actionMore,
                    clContent,
                    itemMessageDesc,
                    itemMessageHint,
                    itemMessageTitle,
                    messageCreateTime,
                    messageViewMore
            );
        }
        // Example: if the first six lookups succeed and message_view_more does not, id is
        // R.id.message_view_more and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
