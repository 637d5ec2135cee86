/*
 * Wraps a ConstraintLayout root that holds a category list plus clear and save texts, so callers
 * reach these views through final fields instead of repeated ID lookups. bind is the only factory
 * shown. It resolves four required children by ID, throws on the first one absent, and keeps three
 * of them along with the root.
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


public final class CategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameter order differs from field order: the clear and save texts come first, then the root,
   * then the list. bind passes arguments in exactly this order, so any new view must be added to
   * both in step.
   */
  public CategoryBinding(@NonNull TextView tvClear, @NonNull TextView tvSave,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.category_list);
      if (categoryList == null) {
        break missingId;
      }

      // The bottom layout must exist for bind to succeed, but it is only checked and never stored
      // in a field.
      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_clear);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // The root itself is cast, not searched. A root that is not a ConstraintLayout throws
      // ClassCastException here, after every child lookup has passed.
      return new CategoryBinding(tvClear, tvSave, (ConstraintLayout) rootView, categoryList);
    }
    // id still holds the ID assigned just before the failed lookup. For example, if only tv_save
    // is absent, id equals R.id.tv_save, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
