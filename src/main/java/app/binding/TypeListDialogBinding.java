/*
 * Binds a dialog with a ConstraintLayout root, a cancel text view, a title text view and a
 * RecyclerView list. bind also demands a grouped layout and an image under their own ids; both are
 * checked and then discarded. A missing child throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class TypeListDialogBinding implements ViewBinding {
    public final TextView cancelButton;

    public final RecyclerView listView;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * The parameter order is cancel, title, root, list, which differs from the field order;
     * callers passing arguments by position must follow this one.
     */
    public TypeListDialogBinding(TextView cancelButton, TextView titleText,
                                   ConstraintLayout rootLayout, RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.listView = listView;
        this.titleText = titleText;
    }

    @NonNull
    public static TypeListDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dialog_action_cancel;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.dialog_hint_time_group;
            // layout and img serve only as presence checks, and neither reaches the constructor.
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout != null) {
                id = R.id.dialog_type4_img;
                AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (img != null) {
                    id = R.id.dialog_type4_list;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (listView != null) {
                        id = R.id.user_action_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root cast requires a ConstraintLayout at the top of the layout.
                            return
                                    new TypeListDialogBinding(cancelButton, titleText, (ConstraintLayout) rootView,
                                    listView);
                        }
                    }
                }
            }
        }
        // id names the failing lookup, for example dialog_type4_img if only the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
