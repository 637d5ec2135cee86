/*
 * Binds a dialog layout rooted at a ConstraintLayout that holds a close button and an Epoxy list.
 * bind looks for both in that order, throws with the resource name of the first one missing, and
 * otherwise stores them; getRvRecommendBookList and the recommendList field give the same list.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.novelyouth.app.R;

public final class RecommendBookDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final EpoxyRecyclerView recommendList;

  public RecommendBookDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull EpoxyRecyclerView recommendList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recommendList = recommendList;
  }

  /** The recommendList view, under the name callers also use for it. */
  @NonNull
  public EpoxyRecyclerView getRvRecommendBookList() {
    return recommendList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is cast only at the return, so a root of another type fails with ClassCastException
   * after both lookups succeed. If btn_close is absent, the list is never searched and the message
   * names btn_close.
   */
  @NonNull
  public static RecommendBookDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      id = R.id.btn_close;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_recommend_book_list;
      EpoxyRecyclerView recommendList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      return new RecommendBookDialogBinding((ConstraintLayout) rootView, closeButton,
          recommendList);
    }
    // id is always set here, because every break follows an assignment to it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
