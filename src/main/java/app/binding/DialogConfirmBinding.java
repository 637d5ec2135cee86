/*
 * Binds a confirm dialog with a ConstraintLayout root, exposing its cancel, confirm and
 * description text views. bind requires four child views, the fourth under a title id, and checks
 * them in order. It throws a NullPointerException with the resource name of the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class DialogConfirmBinding implements ViewBinding {
    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView descText;

    public final ConstraintLayout rootLayout;

    public DialogConfirmBinding(ConstraintLayout rootLayout, TextView cancelButton,
                                  TextView confirmButton, TextView descText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descText = descText;
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btn_cancel;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.btn_confirm;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.des;
                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (descText != null) {
                    // The title id comes from another package's R class. The view must exist for
                    // bind to succeed, yet it is not passed to the constructor or kept in a field.
                    id = com.appsflyer.R.id.title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root must be a ConstraintLayout for the cast on the next line to
                        // succeed.
                        return
                                new DialogConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
                                descText);
                    }
                }
            }
        }
        // id holds whichever of the four lookups failed, so the message names that view; if both
        // buttons are absent it names btn_cancel, which is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
