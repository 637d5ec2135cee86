/*
 * Binds a library delete confirmation dialog rooted at a ConstraintLayout. It exposes the cancel,
 * delete and hint texts after bind has found them and has also found a title_tips child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class LibraryDeleteDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cancel;
    public final TextView delete;
    public final TextView deleteHint;
    /**
     * Stores the arguments as given, so a binding built directly rather than through bind may hold
     * nulls.
     */
    public LibraryDeleteDialogBinding(ConstraintLayout root, TextView cancel, TextView delete, TextView deleteHint) { this.root = root; this.cancel = cancel; this.delete = delete; this.deleteHint = deleteHint; }
    /**
     * Here the cast of view to ConstraintLayout comes after the three text views are found but
     * before title_tips is checked. A wrong root type therefore shows up as ClassCastException
     * only once those three exist. title_tips is required but not stored.
     */
    @NonNull
    public static LibraryDeleteDialogBinding bind(@NonNull View view) { int id = R.id.dialog_library_cancel; TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_library_cancel); if (cancel != null) { id = R.id.dialog_library_delete; TextView delete = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_library_delete); if (delete != null) { id = R.id.dialog_library_delete_hint; TextView deleteHint = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_library_delete_hint); if (deleteHint != null) { ConstraintLayout root = (ConstraintLayout) view; id = R.id.title_tips; if (ViewBindings.findChildViewById(view, R.id.title_tips) != null) { return new LibraryDeleteDialogBinding(root, cancel, delete, deleteHint); } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
