/*
 * Holds typed references to a list screen: the RecyclerView, its StatusLayout, an ad container and
 * a history label. inflate builds the view tree from the collect_frag layout and passes it to
 * bind. bind requires five child IDs and casts the root to CoordinatorLayout. getRoot and
 * getContentLayout return the same root, while getRecyclerView and getTvHistory give the list and
 * label under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;

import group.deny.app.widgets.StatusLayout;

public final class CollectListBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final FrameLayout adContainer;

  public final RecyclerView collectList;

  /**
   * A StatusLayout from the widgets package, found by the collect_list_state ID.
   */
  public final StatusLayout collectListState;

  public final TextView historyText;

  public CollectListBinding(CoordinatorLayout rootLayout, FrameLayout adContainer,
      RecyclerView collectList, StatusLayout collectListState, TextView historyText) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.collectList = collectList;
    this.collectListState = collectListState;
    this.historyText = historyText;
  }

  /** The historyText view, under the name callers also use for it. */
  @NonNull
  public TextView getTvHistory() {
    return historyText;
  }

  /** The collectList view, under the name callers also use for it. */
  @NonNull
  public RecyclerView getRecyclerView() {
    return collectList;
  }

  /** The rootLayout view, under the name callers also use for it: the content under the ad. */
  @NonNull
  public CoordinatorLayout getContentLayout() {
    return rootLayout;
  }

  @Override
  public final View getRoot() {
    // The same object that getContentLayout returns.
    return rootLayout;
  }

  @NonNull
  public static CollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_frag, parent, false);
    if (attachToParent) {
      // On this branch parent must be non-null; the root is added here before binding, so the same
      // view object is bound either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup, so a missing view is the one named in the exception.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.collect_list;
      RecyclerView collectList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (collectList == null) {
        break missingId;
      }

      id = R.id.collect_list_state;
      StatusLayout collectListState = (StatusLayout) ViewBindings.findChildViewById(view, id);
      if (collectListState == null) {
        break missingId;
      }

      // This ID comes from another library's R class rather than the app's. The AppBarLayout must
      // exist, but it is not stored in the binding.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(view, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException.
      return new CollectListBinding((CoordinatorLayout) view, adContainer, collectList, collectListState, tvHistory);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
