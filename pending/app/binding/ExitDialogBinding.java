package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.novelyouth.app.R;

/**
 * Typed references to the exit dialog's two buttons, under a ConstraintLayout root.
 */
public final class ExitDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton cancelButton;
    public final MaterialButton okButton;
    public ExitDialogBinding(ConstraintLayout root, MaterialButton cancelButton, MaterialButton okButton) { this.root = root; this.cancelButton = cancelButton; this.okButton = okButton; }
    /**
     * exit_display and exit_hint_group must exist, though no field holds them. The first null
     * throws NullPointerException naming the id set just before that check.
     */
    @NonNull
    public static ExitDialogBinding bind(@NonNull View view) { int id = R.ViewIds.exit_cancel; MaterialButton cancelButton = (MaterialButton) je.n_2.c(R.ViewIds.exit_cancel, view); if (cancelButton != null) { id = R.ViewIds.exit_display; if (je.n_2.c(R.ViewIds.exit_display, view) != null) { id = R.ViewIds.exit_hint_group; if (je.n_2.c(R.ViewIds.exit_hint_group, view) != null) { id = R.ViewIds.exit_ok; MaterialButton okButton = (MaterialButton) je.n_2.c(R.ViewIds.exit_ok, view); if (okButton != null) { return new ExitDialogBinding((ConstraintLayout) view, cancelButton, okButton); } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
