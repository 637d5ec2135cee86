/*
 * Binds a message list item layout, rooted in a ConstraintLayout, to eleven child views. inflate
 * builds the tree from notification_active_list_item and hands it to bind, and bind can also take
 * a tree inflated elsewhere. bind checks the eleven ids in alphabetical order and stops at the
 * first one not found, throwing a NullPointerException with that id's resource name. A returned
 * binding therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.novelyouth.app.R;
import com.cylemex.app.widgets.FolderTextView;


public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView actionMore;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FolderTextView itemMessageDesc;

    @NonNull
    public final AppCompatTextView itemMessageHint;

    @NonNull
    public final ShapeableImageView itemMessageImg;

    /**
     * Typed as plain View, so bind accepts any view class carrying item_message_line, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View itemMessageLine;

    @NonNull
    public final AppCompatTextView itemMessageTimeStamp;

    @NonNull
    public final FolderTextView itemMessageTitle;

    @NonNull
    public final TextView messageCreateTime;

    @NonNull
    public final ConstraintLayout messageTop;

    @NonNull
    public final TextView showMore;

    /**
     * bind passes arguments by position, and several parameters share a type: two FolderTextView,
     * two AppCompatTextView, three ConstraintLayout counting root, and two TextView. Swapping two
     * of the same type would compile and bind views to the wrong fields.
     */
    public MessageItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView actionMore,
            @NonNull ConstraintLayout clContent,
            @NonNull FolderTextView itemMessageDesc,
            @NonNull AppCompatTextView itemMessageHint,
            @NonNull ShapeableImageView itemMessageImg,
            @NonNull View itemMessageLine,
            @NonNull AppCompatTextView itemMessageTimeStamp,
            @NonNull FolderTextView itemMessageTitle,
            @NonNull TextView messageCreateTime,
            @NonNull ConstraintLayout messageTop,
            @NonNull TextView showMore
    ) {
        this.root = root;
        this.actionMore = actionMore;
        this.clContent = clContent;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageImg = itemMessageImg;
        this.itemMessageLine = itemMessageLine;
        this.itemMessageTimeStamp = itemMessageTimeStamp;
        this.itemMessageTitle = itemMessageTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageTop = messageTop;
        this.showMore = showMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated unattached so bind gets the item's own root with LayoutParams generated from
        // parent; when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.notification_active_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Each cast trusts the layout: a view found under the id but of another class throws
            // ClassCastException instead of the missing-view error.
            id = R.id.action_more;
            ImageView actionMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionMore == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.item_message_desc;
            FolderTextView itemMessageDesc = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageDesc == null) {
                break missingId;
            }

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageHint == null) {
                break missingId;
            }

            id = R.id.item_message_img;
            ShapeableImageView itemMessageImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageImg == null) {
                break missingId;
            }

            id = R.id.item_message_line;
            // No cast, since the field is a plain View.
            View itemMessageLine = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageLine == null) {
                break missingId;
            }

            id = R.id.item_message_time_stamp;
            AppCompatTextView itemMessageTimeStamp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTimeStamp == null) {
                break missingId;
            }

            id = R.id.item_message_title;
            FolderTextView itemMessageTitle = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTitle == null) {
                break missingId;
            }

            id = R.id.message_create_time;
            TextView messageCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageCreateTime == null) {
                break missingId;
            }

            id = R.id.message_top;
            ConstraintLayout messageTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageTop == null) {
                break missingId;
            }

            id = R.id.show_more;
            TextView showMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showMore == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; the children follow constructor order,
            // root first.
            return new MessageItemBinding((ConstraintLayout) rootView, actionMore, clContent, itemMessageDesc,
                    itemMessageHint, itemMessageImg, itemMessageLine, itemMessageTimeStamp, itemMessageTitle,
                    messageCreateTime, messageTop, showMore);
        }

        // Reached only through a break; id still holds the failed lookup, so the message names
        // that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
