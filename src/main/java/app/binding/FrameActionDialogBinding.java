/*
 * Binds an action dialog whose root is a FrameLayout, exposing its two buttons, cover, title and
 * description. bind casts the root once and passes that same object as both rootFrame and
 * frameLayout, so getRoot and getDialogFrame return the same view. Children are checked in order,
 * and the first missing one is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class FrameActionDialogBinding implements ViewBinding {
    public final TextView cancelButton;

    public final FrameLayout frameLayout;

    public final TextView checkButton;

    public final AppCompatImageView coverImage;

    public final TextView descText;

    public final FrameLayout rootFrame;

    public final TextView titleText;

    public FrameActionDialogBinding(FrameLayout rootFrame, TextView cancelButton,
                                      TextView checkButton, FrameLayout frameLayout,
                                      AppCompatImageView coverImage, TextView descText,
                                      TextView titleText) {
        this.rootFrame = rootFrame;
        this.cancelButton = cancelButton;
        this.checkButton = checkButton;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.descText = descText;
        this.titleText = titleText;
    }

    @NonNull
    public static FrameActionDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dialog_action_cancel;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.dialog_action_check;
            TextView checkButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkButton != null) {
                // The cast happens after the two button lookups. A layout missing a button
                // therefore fails with the NullPointerException before any ClassCastException from
                // a root that is not a FrameLayout.
                FrameLayout frameLayout = (FrameLayout) rootView;
                id = R.id.user_action_cover;
                AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.user_action_desc;
                    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (descText != null) {
                        id = R.id.user_action_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // frameLayout is passed twice, filling both the root field and the
                            // frame field with the one root view.
                            return
                                    new FrameActionDialogBinding(frameLayout, cancelButton, checkButton, frameLayout,
                                    coverImage, descText, titleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The frameLayout view, under the name callers also use for it. */
    @NonNull
    public FrameLayout getDialogFrame() {
        // No lookup happens here; this returns the object set by bind, typed as FrameLayout so
        // callers need no cast.
        return frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
