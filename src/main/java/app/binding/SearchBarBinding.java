/*
 * Binds a search bar layout rooted in a CoordinatorLayout to a content container, a search input,
 * a cancel image and a toolbar. bind looks up five ids in order, keeps four, and also requires an
 * app bar under topPanel. The first id not found is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import com.google.android.material.appbar.AppBarLayout;


public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatEditText searchView;

    @NonNull
    public final AppCompatImageView searchViewCancel;

    @NonNull
    public final Toolbar toolbar;

    public SearchBarBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout container,
            @NonNull AppCompatEditText searchView,
            @NonNull AppCompatImageView searchViewCancel,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.container = container;
        this.searchView = searchView;
        this.searchViewCancel = searchViewCancel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Lookup order decides which missing view is reported: container first, topPanel last.
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // These ids are written fully qualified but name the same R class imported above, so
            // they resolve like the unqualified ones.
            id = com.novelyouth.app.R.id.search_view;
            AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = com.novelyouth.app.R.id.search_view_cancel;
            AppCompatImageView searchViewCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchViewCancel == null) {
                break missingId;
            }

            id = com.novelyouth.app.R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The app bar must be present for bind to succeed, though the binding keeps no field
            // for it.
            id = R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout; otherwise this cast throws ClassCastException
            // after every lookup has passed.
            return new SearchBarBinding((CoordinatorLayout) rootView, container, searchView, searchViewCancel,
                    toolbar);
        }

        // Reached only through a break, with id holding the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
