/*
 * Binds a nickname edit layout rooted in a CoordinatorLayout to an edit field, a save text view
 * and a toolbar. bind requires four children, including an app bar it does not keep, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;


public final class NickNameEditBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Found under the id ex_nick_name, so the field name and the layout id differ; a change to
     * either must keep bind in step.
     */
    @NonNull
    public final EditText nickNameEdit;

    /**
     * Found under the id save.
     */
    @NonNull
    public final TextView saveButton;

    @NonNull
    public final Toolbar toolbar;

    public NickNameEditBinding(
            @NonNull CoordinatorLayout root,
            @NonNull EditText nickNameEdit,
            @NonNull TextView saveButton,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.nickNameEdit = nickNameEdit;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    /** The saveButton view, under the name callers also use for it. */
    @NonNull
    public TextView getSave() {
        return saveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NickNameEditBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.ex_nick_name;
            EditText nickNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nickNameEdit == null) {
                break missingId;
            }

            id = R.id.save;
            TextView saveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The top panel must be present for bind to succeed, though no field keeps it; it is
            // checked last.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout, or the cast throws ClassCastException.
            return new NickNameEditBinding((CoordinatorLayout) rootView, nickNameEdit, saveButton, toolbar);
        }

        // Only reached by a break; the message names the resource of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
