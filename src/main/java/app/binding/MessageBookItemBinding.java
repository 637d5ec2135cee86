/*
 * Binds one row of the notification_book_list_item layout, whose top view is a ConstraintLayout.
 * inflate creates the row, optionally attaches it to a parent, and then delegates to bind. bind
 * checks eleven child IDs in order and throws naming the first one absent. Otherwise it builds the
 * binding from nine of them plus the root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.novelyouth.app.R;
import com.cylemex.app.widgets.FolderTextView;

public final class MessageBookItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView actionMore;
    /**
     * Filled from the cl_content ID.
     */
    public final ConstraintLayout contentLayout;
    /**
     * itemMessageDesc and itemMessageTitle are typed FolderTextView from com.cylemex.app.widgets,
     * so the layout must declare views of that class at those IDs or the casts in bind throw
     * ClassCastException.
     */
    public final FolderTextView itemMessageDesc;
    public final AppCompatTextView itemMessageHint;
    public final FolderTextView itemMessageTitle;
    public final ImageView messageBookCover;
    public final TextView messageBookTitle;
    public final TextView messageCreateTime;
    public final TextView messageMore;

    /**
     * Only stores the references. Several parameters share types such as TextView and
     * FolderTextView, so the order of arguments in bind's call must match this list exactly.
     */
    public MessageBookItemBinding(
            ConstraintLayout rootView,
            ImageView actionMore,
            ConstraintLayout contentLayout,
            FolderTextView itemMessageDesc,
            AppCompatTextView itemMessageHint,
            FolderTextView itemMessageTitle,
            ImageView messageBookCover,
            TextView messageBookTitle,
            TextView messageCreateTime,
            TextView messageMore
    ) {
        this.root = rootView;
        this.actionMore = actionMore;
        this.contentLayout = contentLayout;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTitle = itemMessageTitle;
        this.messageBookCover = messageBookCover;
        this.messageBookTitle = messageBookTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageMore = messageMore;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MessageBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false gives the row parent's layout params without adding
        // it; it is added only when attachToParent is true, which therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.notification_book_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageBookItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.action_more;
            ImageView actionMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.action_more);
            if (actionMore == null) break missingId;

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
            if (clContent == null) break missingId;

            // item_book_info and item_message_book_cv must be present for bind to succeed, but
            // neither is kept in a field.
            id = R.id.item_book_info;
            ConstraintLayout itemBookInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.item_book_info);
            if (itemBookInfo == null) break missingId;

            id = R.id.item_message_book_cv;
            CardView itemMessageBookCv = (CardView) ViewBindings.findChildViewById(rootView, R.id.item_message_book_cv);
            if (itemMessageBookCv == null) break missingId;

            id = R.id.item_message_desc;
            FolderTextView itemMessageDesc = (FolderTextView) ViewBindings.findChildViewById(rootView, R.id.item_message_desc);
            if (itemMessageDesc == null) break missingId;

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.item_message_hint);
            if (itemMessageHint == null) break missingId;

            id = R.id.item_message_title;
            FolderTextView itemMessageTitle = (FolderTextView) ViewBindings.findChildViewById(rootView, R.id.item_message_title);
            if (itemMessageTitle == null) break missingId;

            id = R.id.message_book_cover;
            ImageView messageBookCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.message_book_cover);
            if (messageBookCover == null) break missingId;

            id = R.id.message_book_title;
            TextView messageBookTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_book_title);
            if (messageBookTitle == null) break missingId;

            id = R.id.message_create_time;
            TextView messageCreateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_create_time);
            if (messageCreateTime == null) break missingId;

            id = R.id.message_more;
            TextView messageMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_more);
            if (messageMore == null) break missingId;

            // The cast assumes the row's top view is a ConstraintLayout.
            return new MessageBookItemBinding(
                    (ConstraintLayout) rootView,
                    actionMore,
                    clContent,
                    itemMessageDesc,
                    itemMessageHint,
                    itemMessageTitle,
                    messageBookCover,
                    messageBookTitle,
                    messageCreateTime,
                    messageMore
            );
        }
        // Example: a layout lacking only message_more passes the ten earlier checks and leaves id
        // at R.id.message_more, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
