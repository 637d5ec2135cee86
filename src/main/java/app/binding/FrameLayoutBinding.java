package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    /**
     * No children are checked. A null root throws NullPointerException, and a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new FrameLayoutBinding((FrameLayout) rootView);
    }
}
