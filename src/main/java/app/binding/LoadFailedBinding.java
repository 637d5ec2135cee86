/*
 * Binds the load failure layout, a FrameLayout root holding one required text view. inflate builds
 * the tree and passes it to bind, which either returns the binding or throws naming
 * tv_load_failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class LoadFailedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvLoadFailed;

    public LoadFailedBinding(@NonNull FrameLayout root, @NonNull TextView tvLoadFailed) {
        this.root = root;
        this.tvLoadFailed = tvLoadFailed;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root; it is added to parent
        // only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.base_load_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadFailedBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_load_failed;
        TextView tvLoadFailed = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLoadFailed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                    .getResourceName(id)));
        }

        // The root cast runs after the lookup, so a missing text view is reported before a wrong
        // root type.
        return new LoadFailedBinding((FrameLayout) rootView, tvLoadFailed);
    }
}
