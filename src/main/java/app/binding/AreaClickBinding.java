/*
 * Binds a layout whose ConstraintLayout root holds a single AreaClickView, found under the id
 * user_action_cover, and exposes both the root and that view through final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import group.deny.app.widgets.AreaClickView;

public final class AreaClickBinding implements ViewBinding {
    public final AreaClickView areaClickView;

    public final ConstraintLayout rootLayout;

    public AreaClickBinding(ConstraintLayout rootLayout, AreaClickView areaClickView) {
        this.rootLayout = rootLayout;
        this.areaClickView = areaClickView;
    }

    @NonNull
    public static AreaClickBinding bind(@NonNull View rootView) {
        int id = R.id.user_action_cover;
        AreaClickView areaClickView = (AreaClickView) ViewBindings.findChildViewById(rootView, id);
        // A missing view is reported by its resource name in a NullPointerException instead of
        // producing a partial binding.
        if (areaClickView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root requires the bound layout to have a ConstraintLayout at its top.
        return new AreaClickBinding((ConstraintLayout) rootView, areaClickView);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
