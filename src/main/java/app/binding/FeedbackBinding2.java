/*
 * Wraps the views of a layout rooted in a CoordinatorLayout: an edit field with its count label, a
 * submit TextView, two RecyclerView grids with labels, and a toolbar. bind finds each child by ID
 * in a fixed order and throws naming the first one it cannot find; otherwise the constructor
 * stores the found views. Several fields carry names that differ from their IDs, so renaming
 * either an ID or a field needs the matching line in bind changed too.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.novelyouth.app.R;

public final class FeedbackBinding2 implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Filled from feed_back_edit_count; editInput and submitButton likewise come from
     * feed_back_edit_input and feed_back_submit.
     */
    public final TextView editCount;
    public final AppCompatEditText editInput;
    public final TextView submitButton;
    public final RecyclerView imgGrid;
    public final TextView imgGridCount;
    public final Toolbar toolbar;
    /**
     * Filled from the type_grid_group ID.
     */
    public final RecyclerView typeGrid;
    public final TextView typeTitle;

    /**
     * Only stores the references. Several parameters share the TextView type, so swapping two of
     * them in the call from bind would still compile but would point fields at the wrong views.
     */
    public FeedbackBinding2(
            CoordinatorLayout rootView,
            TextView editCount,
            AppCompatEditText editInput,
            TextView submitButton,
            RecyclerView imgGrid,
            TextView imgGridCount,
            Toolbar toolbar,
            RecyclerView typeGrid,
            TextView typeTitle
    ) {
        this.root = rootView;
        this.editCount = editCount;
        this.editInput = editInput;
        this.submitButton = submitButton;
        this.imgGrid = imgGrid;
        this.imgGridCount = imgGridCount;
        this.toolbar = toolbar;
        this.typeGrid = typeGrid;
        this.typeTitle = typeTitle;
    }

    /** The editInput view, under the name callers also use for it. */
    @NonNull
    public AppCompatEditText getFeedBackEditInput() {
        return editInput;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // feed_back_addimage_title is checked first: a layout without it makes bind throw,
            // even though the binding keeps no reference to it.
            id = R.id.feed_back_addimage_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_back_addimage_title);
            if (textView == null) break missingId;

            id = R.id.feed_back_edit_count;
            TextView feedBackEditCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_back_edit_count);
            if (feedBackEditCount == null) break missingId;

            id = R.id.feed_back_edit_input;
            AppCompatEditText feedBackEditInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.feed_back_edit_input);
            if (feedBackEditInput == null) break missingId;

            id = R.id.feed_back_submit;
            TextView feedBackSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_back_submit);
            if (feedBackSubmit == null) break missingId;

            id = R.id.img_grid;
            RecyclerView imgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.img_grid);
            if (imgGrid == null) break missingId;

            id = R.id.img_grid_count;
            TextView imgGridCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.img_grid_count);
            if (imgGridCount == null) break missingId;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break missingId;

            id = R.id.type_grid_group;
            RecyclerView typeGridGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.type_grid_group);
            if (typeGridGroup == null) break missingId;

            id = R.id.type_title;
            TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_title);
            if (typeTitle == null) break missingId;

            // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
            // view has another type.
            return new FeedbackBinding2(
                    (CoordinatorLayout) rootView,
                    feedBackEditCount,
                    feedBackEditInput,
                    feedBackSubmit,
                    imgGrid,
                    imgGridCount,
                    toolbar,
                    typeGridGroup,
                    typeTitle
            );
        }
        // Example: if img_grid is found but img_grid_count is not, id was last set to
        // R.id.img_grid_count, so that is the name the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
