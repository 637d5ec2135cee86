/*
 * Binds a language selection layout rooted at a ConstraintLayout, giving typed access to its
 * cancel text and its RecyclerView list once bind has found both.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class LanguageSelectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cancel;
    public final RecyclerView languageList;
    public LanguageSelectBinding(ConstraintLayout root, TextView cancel, RecyclerView languageList) { this.root = root; this.cancel = cancel; this.languageList = languageList; }
    /**
     * Looks up cancel before language_select_list, so if both are missing the exception names
     * R.id.cancel. If view is not a ConstraintLayout, the root cast throws ClassCastException, but
     * only after both children are found.
     */
    @NonNull
    public static LanguageSelectBinding bind(@NonNull View view) { int id = R.id.cancel; TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel); if (cancel != null) { id = R.id.language_select_list; RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.language_select_list); if (languageList != null) { return new LanguageSelectBinding((ConstraintLayout) view, cancel, languageList); } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
