/*
 * Binds the base_no_more layout, a FrameLayout holding a single TextView, either by inflating it
 * fresh or by wrapping a view that is already inflated.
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

public final class EmptyViewBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView emptyText;

    public EmptyViewBinding(
            FrameLayout rootView,
            TextView emptyText
    ) {
        this.root = rootView;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params without adding the
        // view; it is added only when attachToParent is true, so passing true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.base_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
            if (emptyText == null) break missingId;

            return new EmptyViewBinding((FrameLayout) rootView, emptyText);
        }
        // Reached only when empty_text is not found under rootView, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
