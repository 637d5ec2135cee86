package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.novelyouth.app.R;

/**
 * Typed references to the delete confirmation dialog's texts. title_tips is required but has no
 * field.
 */
public final class LibraryDeleteDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cancel;
    public final TextView delete;
    public final TextView deleteHint;
    public LibraryDeleteDialogBinding(ConstraintLayout root, TextView cancel, TextView delete, TextView deleteHint) { this.root = root; this.cancel = cancel; this.delete = delete; this.deleteHint = deleteHint; }
    /**
     * The root cast runs after deleteHint is found but before title_tips is checked. A root that
     * is not a ConstraintLayout therefore throws ClassCastException even when title_tips is
     * missing.
     */
    @NonNull
    public static LibraryDeleteDialogBinding bind(@NonNull View view) { int id = R.ViewIds.dialog_library_cancel; TextView cancel = (TextView) je.n_2.c(R.ViewIds.dialog_library_cancel, view); if (cancel != null) { id = R.ViewIds.dialog_library_delete; TextView delete = (TextView) je.n_2.c(R.ViewIds.dialog_library_delete, view); if (delete != null) { id = R.ViewIds.dialog_library_delete_hint; TextView deleteHint = (TextView) je.n_2.c(R.ViewIds.dialog_library_delete_hint, view); if (deleteHint != null) { ConstraintLayout root = (ConstraintLayout) view; id = R.ViewIds.title_tips; if (je.n_2.c(R.ViewIds.title_tips, view) != null) { return new LibraryDeleteDialogBinding(root, cancel, delete, deleteHint); } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
