/*
 * Binds a single-text list item: it finds one required text view under a ConstraintLayout root and
 * throws if that view is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class LanguageSelectItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView itemText;

  public LanguageSelectItemBinding(ConstraintLayout rootLayout, TextView itemText) {
    this.rootLayout = rootLayout;
    this.itemText = itemText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LanguageSelectItemBinding bind(@NonNull View view) {
    // With only one ID, bind uses a plain null check instead of a labelled block, and repeats the
    // constant in the message.
    TextView languageSelectItemText = (TextView) ViewBindings.findChildViewById(view, R.id.language_select_item_text);
    if (languageSelectItemText == null) {
      String missingId = view.getResources().getResourceName(R.id.language_select_item_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the lookup, so a missing text view is reported before a root of the
    // wrong type.
    return new LanguageSelectItemBinding((ConstraintLayout) view, languageSelectItemText);
  }
}
