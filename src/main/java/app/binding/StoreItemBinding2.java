/*
 * Inflates and binds a list item with a ConstraintLayout root holding a cover image and three text
 * views for name, class and eps. inflate creates the view from the item layout, attaches it when
 * asked, and hands it to bind. bind checks each child in turn and throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.novelyouth.app.R;

public final class StoreItemBinding2 implements ViewBinding {
    public final TextView classText;

    public final ShapeableImageView coverImage;

    public final TextView epsText;

    public final TextView nameText;

    public final ConstraintLayout rootLayout;

    public StoreItemBinding2(ConstraintLayout rootLayout, TextView classText,
                               ShapeableImageView coverImage, TextView epsText, TextView nameText) {
        this.rootLayout = rootLayout;
        this.classText = classText;
        this.coverImage = coverImage;
        this.epsText = epsText;
        this.nameText = nameText;
    }

    @NonNull
    public static StoreItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false, so attaching stays under attachToParent's control; when that flag
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreItemBinding2 bind(@NonNull View rootView) {
        int id;
        id = R.id.store_item_class;
        TextView classText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (classText != null) {
            id = R.id.store_item_cover;
            // The cover must be a ShapeableImageView or a subclass, or this cast throws
            // ClassCastException.
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = R.id.store_item_eps;
                TextView epsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (epsText != null) {
                    id = R.id.store_item_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // All four children were found, so the root is cast to ConstraintLayout
                        // and the binding is built.
                        return
                                new StoreItemBinding2((ConstraintLayout) rootView, classText, coverImage, epsText,
                                nameText);
                    }
                }
            }
        }
        // Example: with class and cover present but eps missing, id equals R.id.store_item_eps
        // here and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
