/*
 * Binds a store grid item: a ConstraintLayout root holding a class text, a shapeable cover image
 * and a name text. inflate builds the view from the store_item_grid layout and hands it to bind.
 * bind checks the three children in order, throws on the first one absent, and stores them with
 * the root.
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


public final class StoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storeItemClass;

  @NonNull
  public final ShapeableImageView storeItemCover;

  @NonNull
  public final TextView storeItemName;

  public StoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView storeItemClass,
      @NonNull ShapeableImageView storeItemCover, @NonNull TextView storeItemName) {
    this.rootView = rootView;
    this.storeItemClass = storeItemClass;
    this.storeItemCover = storeItemCover;
    this.storeItemName = storeItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates store_item_grid, optionally adds it to parent, then binds it.
   */
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs so it can cast it to ConstraintLayout. parent is still used to build layout params
    // when it is non-null.
    View root = inflater.inflate(R.layout.store_item_grid, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.store_item_class;
      TextView storeItemClass = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_class);
      if (storeItemClass == null) {
        break missingId;
      }

      id = R.id.store_item_cover;
      ShapeableImageView storeItemCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_cover);
      if (storeItemCover == null) {
        break missingId;
      }

      id = R.id.store_item_name;
      TextView storeItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_name);
      if (storeItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // children are found.
      return new StoreItemBinding((ConstraintLayout) rootView, storeItemClass, storeItemCover,
          storeItemName);
    }
    // id holds the failing ID. For example, a missing store_item_cover is reported even if
    // store_item_name is also missing, because that later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
