/*
 * Binds an exit dialog layout rooted at a ConstraintLayout. It exposes the cancel and OK buttons
 * once bind has confirmed that all four required children exist.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.novelyouth.app.R;

public final class ExitDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton cancelButton;
    public final MaterialButton okButton;
    /**
     * Stores the arguments unchecked; bind is what makes sure none of them is null.
     */
    public ExitDialogBinding(ConstraintLayout root, MaterialButton cancelButton, MaterialButton okButton) { this.root = root; this.cancelButton = cancelButton; this.okButton = okButton; }
    /**
     * Checks exit_cancel, exit_display, exit_hint_group and exit_ok in that order, with id holding
     * the one currently being looked up, so the thrown NullPointerException names the first
     * missing view. exit_display and exit_hint_group must be present but are not kept.
     */
    @NonNull
    public static ExitDialogBinding bind(@NonNull View view) { int id = R.id.exit_cancel; MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.exit_cancel); if (cancelButton != null) { id = R.id.exit_display; if (ViewBindings.findChildViewById(view, R.id.exit_display) != null) { id = R.id.exit_hint_group; if (ViewBindings.findChildViewById(view, R.id.exit_hint_group) != null) { id = R.id.exit_ok; MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.exit_ok); if (okButton != null) { return new ExitDialogBinding((ConstraintLayout) view, cancelButton, okButton); } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
