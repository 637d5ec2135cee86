/*
 * Wraps a footer layout whose root is a FrameLayout and that needs no child lookups, so binding it
 * is only a cast of the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.novelyouth.app.R;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FrameLayoutBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates the list footer (base_footer) and binds it. */
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for LayoutParams, and attaching is done by hand below; with
        // attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.base_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a root that is not a FrameLayout
        // throws ClassCastException on the next line.
        if (rootView == null) throw new NullPointerException("rootView");
        return new FrameLayoutBinding((FrameLayout) rootView);
    }
}
