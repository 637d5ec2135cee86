/*
 * Holds typed references to the views of an action dialog whose root is a ConstraintLayout: two
 * image views and three text views. bind looks up five child views by id in a fixed order, each
 * lookup nested inside the previous success. It returns a binding only when all five are found.
 * Otherwise it turns the first missing id into its resource name and throws a
 * NullPointerException, so callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class ActionDialogBinding implements ViewBinding {
    public final AppCompatImageView cancelButton;

    public final TextView checkButton;

    public final AppCompatImageView coverImage;

    public final TextView descText;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public ActionDialogBinding(ConstraintLayout rootLayout, AppCompatImageView cancelButton,
                                 TextView checkButton, AppCompatImageView coverImage, TextView descText,
                                 TextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.checkButton = checkButton;
        this.coverImage = coverImage;
        this.descText = descText;
        this.titleText = titleText;
    }

    @NonNull
    public static ActionDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when any lookup returns null it still holds the
        // id that failed. For example, if the cancel and check views are found but the cover is
        // not, id holds R.id.user_action_cover when control falls through to the throw.
        int id;
        id = R.id.dialog_action_cancel;
        AppCompatImageView cancelButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.dialog_action_check;
            TextView checkButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkButton != null) {
                id = R.id.user_action_cover;
                AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.user_action_desc;
                    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (descText != null) {
                        id = R.id.user_action_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root itself is cast to ConstraintLayout, so the layout passed in
                            // must have that type at its top or this throws ClassCastException.
                            return
                                    new ActionDialogBinding((ConstraintLayout) rootView, cancelButton, checkButton,
                                    coverImage, descText, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing numeric id
        // into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
