/*
 * Binds the notification_top_item layout, a ConstraintLayout holding two AppCompatTextViews,
 * messageTitle and readAllMessage. inflate creates it, optionally adds it to a parent and then
 * calls bind. bind throws naming whichever of the two IDs it fails to find first, and otherwise
 * wraps both views with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.novelyouth.app.R;

public final class MessageHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView messageTitle;
    public final AppCompatTextView readAllMessage;

    public MessageHeaderBinding(
            ConstraintLayout rootView,
            AppCompatTextView messageTitle,
            AppCompatTextView readAllMessage
    ) {
        this.root = rootView;
        this.messageTitle = messageTitle;
        this.readAllMessage = readAllMessage;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated with attach set to false so parent provides layout params only; the view is
        // added by hand when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.notification_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.message_title;
            // Checked first, so if both views are absent only message_title is reported.
            AppCompatTextView messageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.message_title);
            if (messageTitle == null) break missingId;

            id = R.id.read_all_message;
            AppCompatTextView readAllMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.read_all_message);
            if (readAllMessage == null) break missingId;

            // The cast assumes the layout's top view is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new MessageHeaderBinding((ConstraintLayout) rootView, messageTitle, readAllMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
